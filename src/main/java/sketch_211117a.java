import processing.core.PApplet;
import processing.core.PImage;
import processing.sound.SoundFile;

public class sketch_211117a extends PApplet {

//Inscrire  les ressources

PImage over;
PImage rip;
PImage back;
PImage bouttonMenu;
PImage fond;
PImage exit;
PImage stats;
PImage gemme;
PImage shop;
PImage tireLaser;
PImage piece;
PImage imgCommencer;
PImage soucoupe;
PImage playAgain;
PImage meteorited1;
PImage meteorited2;
PImage meteorite1;
PImage imgGemme;
PImage hero;
PImage boutonJouer;
PImage menu;
PImage jeu;
PImage choisirImgDestructeur;
PImage choisirImgDeadShoot;
PImage choisirImgBadCops;
PImage repliqueDestructeur;
PImage repliqueDeadShoot;
PImage repliqueBadCops;
PImage shopLogo;
PImage badcops;
PImage deadshoot;
PImage destructeur;
PImage cristaux;
PImage skin1;
PImage skin2;
PImage skin3;
PImage flecheD;
PImage flecheG;
PImage buy;
int skin = 2;
int achatBadCops = 0;
int achatDeadShoot = 0;
int achatDestructeur = 0;
boolean buyDestructeur = false;
boolean buyDeadShoot = false;
boolean buyBadCops = false;
boolean choisirDestructeur = false;
boolean choisirBadCops = false;
boolean choisirDeadShoot = false;
int accepteDestruct = 2;
int accepteBad = 2;
int accepteDead = 2;
int autoriseDest = 0;
int autoriseDead = 0;
int autoriseBad = 0;
float manqueGemme;
boolean retirerMessageB = false;
boolean retirerMessageDead = false;
boolean retirerMessageDest = false;
PImage tabletteMenu;
PImage tabletteLoading;
PImage tabletteShopGemme;
boolean tabletteMenuAfficher = false;
boolean tabletteLoadingAfficher = false;
boolean tabletteGemmeAfficher = false;
PImage fondStats;
float statsPieces = 0;
float statsGemme = 0;
float bestScore = 0;
float bestScoreJeu = 0;
int statsPartie = 0;
/**
 * This is evaluated when the object is built, before settings or setup run. The purchase and equip
 * branches overwrite it with 820, 710 or 740 depending on the skin.
 */
int xHeroStats = width + 600;

//Paramètres joueur
int playerXCor = 875;
int playerYCor = 675;
int playerWidth = 180;
int playerHeight = 180;

//Paramètres du laser
int xSoucoupe = 0;
int yLaser = 0;
int a = 0;
int vitesseV = 2;
int vitesseT = 4;
int xLaser = 0;
int loLaser = 100;
int laLaser = 70;
boolean laserEnCour = false;

//Autres variables
int difficulty = 1;
int limit = 24;
float score = 0;
float totalPieces = 0;
float conteurPieces;
float finJeuPieces = 0;
float piecesPartie = 0;
float totalGemme = 0;
boolean salon = true;

Baddie[] baddies;
boolean isCollided = false;

int ecran = 0; //écran

// Tableau
Piece[] pieces;


PImage curseur;
PImage imgBonus;
PImage coffreOuvert;
PImage coffreFermer;
PImage positif;
PImage negatif;
PImage partir;
PImage fondAnime;
PImage dialogueTexte1;
PImage dialogueTexte2;
PImage lapin;

public void setup() {

    //Défini l'écran en pleine résolution de l'appareil
    
    fullScreen();

    jeu = loadImage("bg1.png");
    menu = loadImage("menu.png");
    boutonJouer = loadImage("boutonP.png");
    hero = loadImage("hero.png");
    imgGemme = loadImage("Score.png");
    meteorite1 = loadImage("meteorite1.png");
    meteorited1 = loadImage("meteorited1.png");
    meteorited2 = loadImage("meteorited2.png");
    playAgain = loadImage("again.png");
    soucoupe = loadImage("soucoupe.png");
    imgCommencer = loadImage("commencer.png");
    piece = loadImage("pieces2.png");
    tireLaser = loadImage("laser.png");
    shop = loadImage("shop.png");
    gemme = loadImage("gemme.png");
    stats = loadImage("stats.png");
    exit = loadImage("exit.png");
    fond = loadImage("fond.jpg");
    bouttonMenu = loadImage("bouttonmenu.png");
    back = loadImage("back.png");
    rip = loadImage("rip.png");
    over = loadImage("gameover.png");
    flecheG = loadImage("flecheg.png");
    flecheD = loadImage("fleched.png");
    buy = loadImage("buy.png");
    skin1 = loadImage("skin1.png");
    skin2 = loadImage("skin2.png");
    skin3 = loadImage("skin3.png");
    cristaux = loadImage("cristaux.png");
    destructeur = loadImage("destructeur.png");
    deadshoot = loadImage("deadshoot.png");
    badcops = loadImage("badcops.png");
    shopLogo = loadImage("shoplogo.png");
    repliqueBadCops = loadImage("repliquebadcops.png");
    repliqueDeadShoot = loadImage("achatrepliquedeadshoot.png");
    repliqueDestructeur = loadImage("repliquedestructeur.png");
    choisirImgDestructeur = loadImage("choisirdestructeur.png");
    choisirImgBadCops = loadImage("choisirbadcops.png");
    choisirImgDeadShoot = loadImage("choisirdeadshoot.png");
    doigt = loadImage("doigt.png");
    tabletteMenu = loadImage("tablette.png");
    tabletteLoading = loadImage("loadingtablette.png");
    tabletteShopGemme = loadImage("shopgemmetablette.png");
    imgBonus = loadImage("bonus.png");
    coffreOuvert = loadImage("coffreouvert.png");
    coffreFermer = loadImage("coffrefermer.png");
    lapin = loadImage("lapin.png");
    fondAnime = loadImage("fondanime.png");
    dialogueTexte1 = loadImage("dialogue1.png");
    dialogueTexte2 = loadImage("dialogue2.png");
    positif = loadImage("positif.png");
    negatif = loadImage("negatif.png");
    partir = loadImage("partir.png");
    annonce = loadImage("annonce.png");
    annonceDoigt = loadImage("annoncedoigt.png");
    fondAnnonce = loadImage("fondannonce.png");
    annonce2 = loadImage("annonce2.png");
    fondStats = loadImage("statsfond.png");


    // Initialisation, run once at the beginning of the program
    // parameters: xMin, xMax, yMin, yMax, numberOfBaddies
    initBaddies( -100, width + 20, -250, -80, difficulty);

    // parameters: xMin, xMax, yMin, yMax, numberOfPieces
    initPieces(-100, width + 20, -250, -80, difficulty);

    file = new SoundFile(this, "mjeu.mp3");
    file.amp(0.1f);
    file.play();
    file.loop();

}


//Fonction baddies
public void initBaddies(int xMin, int xMax, int yMin, int yMax, int num) {
    baddies = new Baddie[num];
    for (int i = 0; i < baddies.length; i++) {
        // Get a random x and y
        int x = PApplet.parseInt(random(xMin, xMax));
        int y = PApplet.parseInt(random(yMin, yMax));
        // A random int from 0 to 99, mod 3, gives sens 0, 1 or 2. 0 drifts left, 1 drifts right
        // and 2 falls straight; each also picks its own image in display().
        baddies[i] = new Baddie(x, y, 30, 15, PApplet.parseInt(random(0, 100)) % 3);
    }
}

//Fonction pièces
public void initPieces(int xMin, int xMax, int yMin, int yMax, int num) {
    pieces = new Piece[num];
    // The yMin and yMax passed in are overwritten here, so pieces always start between -30 and -20
    // whatever the caller gives.
    yMin = -30;
    yMax = -20;
    for (int i = 0; i < pieces.length; i++) {
        // Get a random x and y
        int x = PApplet.parseInt(random(xMin, xMax));
        int y = PApplet.parseInt(random(yMin, yMax));
        pieces[i] = new Piece(x, y, 30, 15);
    }
}


//Affichage de l'écran actif
public void draw() {

    // ecran selects the screen: 0 menu, 1 salon, 2 game, 3 shop, 4 stats, 5 tablet room.
    if (ecran == 0) {
        afficherMenu(); //Menu
    }
    if (ecran == 1) {
        commencer(); //Salon
    }
    if (ecran == 2) {
        afficherJeu(); //Partie
    }
    if (ecran == 3) {
        shop(); //Boutique
    }
    if (ecran == 4) {
        stats(); //Statistiques
    }
    if (ecran == 5) {
        gemme(); //Achat de gemmes/Interactions gemme
    }

}

public void afficherMenu() {

    image(menu, 0, 0); //Affichage menu

    //Tout le setup pour le texte
    
    textSize(100);
    fill(255);

    //Position et taille du boutton play

    image(boutonJouer, width / 2 - 70, height / 2 - 100, 150, 150);

}


public void gemme() {

    image(fond, 0, 0); //Affichage image

    // tabletteMenuAfficher stays false until the tablet is clicked, so the tablet menu and ads
    // show only before that click.
    if (!tabletteMenuAfficher) { //condition: si la tablette n'est pas en train d'être afficher

        image(tabletteMenu, 0, 0); //affichage tablette

        //condition d'affichage de l'annonce si annonceActiver est = à false
        if (!annonceActiver) {

            doigtTablette();
            annonce();
            image(annonceDoigt, 0, 0);
            image(fondAnnonce, 0, 0);

        }

        //condition d'affichage de l'annonce 2 si annonceActiver est = à true
        if (annonceActiver2) {

            doigtTablette2();
            annonce2();
            image(annonceDoigt, 0, 0);
            image(fondAnnonce, 0, 0);

        }
    }

    if (afficheJeuBonus) {

        image(imgBonus, 0, 0); //affiche image bonus
        image(imgGemme, 150, 90); //affiche image gemme
        image(piece, 165, 170); //affiche image pièce
        textSize(25);
        fill(255, 255, 255);
        text((int) totalGemme, 275, 132);
        text((int) totalPieces, 225, 200);

        image(coffreFermer, width / 2 - 120, height / 2 + 111); //affichage coffre fermer

        lapinAnime();

        image(fondAnime, 0, 0);

    }

    //si la tablette loading est afficher =>
    if (tabletteLoadingAfficher) {

        image(tabletteLoading, 0, 0);

    }

    //si la tablette shop gemme est afficher =>
    if (tabletteGemmeAfficher) {

        image(tabletteShopGemme, 0, 0); //affiche la tablette du shop de gemme

        text((int) totalPieces, 240, 245);
        text((int) totalGemme, 288, 147);

        if (totalPieces <= 10) {
            text("Tu n'as pas assez de pièces ! retourne en dehors du bunker pour en recolter d'avantages !", width / 2 - 560, height / 2 + 300);
        }
    }
}

public void compteurGemmes() {

    //compte de gemme s'affichant dans le jeu et le salon

    image(imgGemme, 10, 10);
    fill(255, 255, 255);
    textSize(25);
    text((int) totalGemme, 100, 53);
}

public void stats() {


    image(fondStats, 0, 0); //affichage du fond statistiques

    //boutton retour pour revenir au menu
    image(back, width / 2 - 130, height / 2 + 400, 275, 125);
    textSize(25);

    //Différent texte pour la statistique et voir les records

    text((int) statsPieces, 244, 450);
    text((int) statsGemme, 222, 490);
    text(statsPartie, 210, 530);

    textSize(50);
    text((int) bestScore, 1670, 500);

    //Affichage d'images

    image(hero, xHeroStats, height / 2 - 200);
}


//Boutique

public void shop() { //objet dans le jeu

    image(fond, 0, 0); //Affichage image
    image(shopLogo, width / 2 - 930, height / 2 - 525); //Affichage image
    image(imgGemme, 10, 10); //affiche l'image de gemme
    image(piece, 15, 90); //Affichage image
    image(back, width / 2 - 130, height / 2 + 400, 260, 130); //affiche bouton retour

    //affiche des fleche pour voir les skins disponibles
    image(flecheD, width / 2 + 250, height / 2, 100, 100);
    image(flecheG, width / 2 - 350, height / 2, 100, 100);

    textSize(25);
    fill(255, 255, 255);
    text((int) totalGemme, 100, 53);
    text((int) totalPieces, 80, 120);

    //condition: si le skin 2 est choisi =>
    if (skin == 2) {

        skin2(); //skin 2

        image(destructeur, width / 2 - 550, height / 2 - 490, 1200, 850); //affiche des informations sur le skin 2

        //condition: si le nombre de gemmes est inférieur à 50 =>
        if (totalGemme <= 49 && !retirerMessageDest) {
            textSize(26);
            text("Tu n'as pas assez de gemmes ! il t'en manque " + PApplet.parseInt(manqueGemme), width / 2 -340, height / 2 + 340);
            image(cristaux, width / 2 + 280, height / 2 + 313, 40, 40);
            // The message shows the value computed on the previous frame. With 30 gems it reads 20
            // missing from the second frame on.
            manqueGemme = 50 - totalGemme;

            // buyDestructeur true hides the buy button. It is set both when gems are short and
            // after a purchase.
            buyDestructeur = true;
        }


        if (!buyDestructeur) {
            image(buy, width / 2 - 275 / 4f, height / 2 + 320, 275 / 2f, 125 / 2f);
            doigt();
            // Once the buy button has been drawn, the shortage message is no longer shown for this
            // skin.
            retirerMessageDest = true;
        }

        if (achatDestructeur >= 4) {

            image(repliqueDestructeur, width / 2 - 900, height / 2 - 570);
            // accepteDestruct below 2 blocks the purchase branch in mouseClicked, so the replica
            // area now takes the click.
            accepteDestruct = 0;

        }

        if (autoriseDest >= 4) {

            // Clearing achatDestructeur hides the replica image and stops the replica click
            // branch. choisirDestructeur enables the equip branch.
            achatDestructeur = 0;
            image(choisirImgDestructeur, width / 2 - 920, height / 2 - 490);
            choisirDestructeur = true;

        }
    }

    //condition: si le skin 3 est choisi =>
    if (skin == 3) {

        skin3(); //skin 3

        image(badcops, width / 2 - 550, height / 2 - 490, 1200, 850); //affiche des informations sur le skin 3

        //condition: si le nombre de gemmes est inférieur à 10 =>
        if (totalGemme <= 9 && !retirerMessageB) {
            textSize(26);
            text("Tu n'as pas assez de gemmes ! il t'en manque " + PApplet.parseInt(manqueGemme), width / 2 -323, height / 2 + 340);
            image(cristaux, width / 2 + 290, height / 2 + 313, 40, 40);
            manqueGemme = 10 - totalGemme;

            buyBadCops = true;
        }


        if (!buyBadCops) {
            image(buy, width / 2 - 275 / 4f, height / 2 + 320, 275 / 2f, 125 / 2f);
            doigt();
            retirerMessageB = true;
        }

        if (achatBadCops >= 4) {

            image(repliqueBadCops, width / 2 - 950, height / 2 - 570);
            accepteBad = 0;

        }

        if (autoriseBad >= 4) {

            achatBadCops = 0;
            image(choisirImgBadCops, width / 2 - 920, height / 2 - 490);
            choisirBadCops = true;

        }
    }

    //condition: si le skin 1 est choisi =>
    if (skin == 1) {

        skin1(); //skin 1

        image(deadshoot, width / 2 - 550, height / 2 - 490, 1200, 850); //affiche des informations sur le skin 1

        //condition: si le nombre de gemmes est inférieur à 25 =>
        if (totalGemme <= 24 && !retirerMessageDead) {
            textSize(26);
            text("Tu n'as pas assez de gemmes ! il t'en manque " + PApplet.parseInt(manqueGemme), width / 2 -338, height / 2 + 340);
            image(cristaux, width / 2 + 280, height / 2 + 313, 40, 40);
            manqueGemme = 25 - totalGemme;

            buyDeadShoot = true;
        }


        if (!buyDeadShoot) {
            image(buy, width / 2 - 275 / 4f, height / 2 + 320, 275 / 2f, 125 / 2f);
            doigt();
            retirerMessageDead = true;
        }

        if (achatDeadShoot >= 4) {

            image(repliqueDeadShoot, width / 2 - 950, height / 2 - 570);
            accepteDead = 0;

        }
        if (autoriseDead >= 4) {

            achatDeadShoot = 0;
            image(choisirImgDeadShoot, width / 2 - 920, height / 2 - 490);
            choisirDeadShoot = true;
        }
    }

}


public void skin1() {

    image(skin1, width / 2 - 281 / 2f, height / 2 - 150, 276, 430); //affiche le skin 1
}

public void skin2() {

    image(skin2, width / 2 - 500 / 2, height / 2 - 150, 450, 450); //affiche le skin 2
}

public void skin3() {

    image(skin3, width / 2 - 450 / 2, height / 2 - 150, 450, 450); //affiche le skin 3
}

public void commencer() {

    image(jeu, 0, 0); //affiche image
    image(imgCommencer, width / 2 - 100, height / 2 - 50); //affiche image
    drawPlayer();
    image(imgGemme, 10, 10); //affiche image
    image(piece, 15, 90); //affiche image
    fill(255, 255, 255);
    text((int) totalPieces, 80, 120); //affiche le nb de pièce
    textSize(25);

    image(shop, 1060, 910);
    image(gemme, 910, 910);
    image(stats, 760, 910);

    //bouton quitter
    image(exit, 20, 980, 900 / 5, 450 / 5);

    textSize(25);
    fill(255, 255, 255);
    text((int) totalGemme, 100, 53);

    salon = true; //le salon est true tant que cette condition se réalise

}

public void afficherJeu() {

    image(jeu, 0, 0); //Affichage image
    drawPlayer();
    soucoupeVolante();
    compteurGemmes();

    salon = false;

    if (!isCollided) { //Condition (si le joueur n'est pas entré en collision avec un baddies "isCollided" = false)

        //fonction

        moveBaddies();

        // Score grows by 0.1 per frame, so this window lasts about 20 frames. Because limit moves
        // up by 24 on the first hit, the branch fires only once per 24 points. initBaddies runs
        // before difficulty is raised: at 24 the array is rebuilt with 1 baddie, at 48 with 2, and
        // at 72 with 3.
        if (score > limit && score < limit + 2) {//condition: Si le score est supérieur à "limit" et inférieur à limite + 2

            // ajoute à limit 24
            initBaddies( -100, width + 20, -260, -80, difficulty);
            difficulty = difficulty + 1;
            limit = limit + 24;
        }

        movePieces();
        moveLaser();


    } else {

        //condition: si le joueur entre en collision avec un baddies =>
        image(rip, playerXCor, 675, 200, 200); //image tombe

        // Puts the player far below the screen, out of reach of every hitbox. The tombstone is
        // drawn at the fixed y 675 instead.
        playerYCor = 3000; //position y=3000

        //Sur l'écran de l'image game over

        image(over, width / 2 - 150, 50, 300, 150); //Affiche game over

        textSize(45);
        fill(124, 252, 0);
        text("Score: " + (int) score, width / 2 - 100, 250);

        //Nom et classement

        text("#1 Anonyme : " + (int) score, 770, 300);
        text("#2 ...............:  ...", 770, 350);
        text("#3 ...............:  ...", 770, 400);
        text("#4 ...............:  ...", 770, 450);
        text("#5 ...............:  ...", 770, 500);
        text("#6 ...............:  ...", 770, 550);
        text("#7 ...............:  ...", 770, 600);
        text("#8 ...............:  ...", 770, 650);
        text("#9 ...............:  ...", 770, 700);
        text("#10 .............:  ...", 770, 750);

        image(playAgain, width / 2 - 140, 920, 270, 200 / 2.5f); //Affiche image to play again
        image(bouttonMenu, 0, 960, 500 / 2, 250 / 2); //Affiche le boutton menu

        textSize(25); //Taille du texte
        fill(255, 255, 255); //Couleur texte
        image(piece, 15, 90); //Affiche image piece
        text((int) piecesPartie, 80, 120); //Affiche les pièces collectées dnas la partie

        //Condition pour l'animation des pièces qui se lève du game over

        if (finJeuPieces <= piecesPartie) {
            finJeuPieces = finJeuPieces + 0.1f;
        }

        if (finJeuPieces >= 1) {
            image(piece, 1250, 930);
        }

        if (finJeuPieces >= 2) {
            image(piece, 1270, 930);
        }

        if (finJeuPieces >= 3) {
            image(piece, 1290, 930);
        }

        if (finJeuPieces >= 4) {
            image(piece, 1310, 930);
        }

        if (finJeuPieces >= 5) {
            image(piece, 1330, 930);
        }

        if (finJeuPieces >= 6) {
            image(piece, 1350, 930);
        }
        if (finJeuPieces >= 7) {
            image(piece, 1370, 930);
        }
        if (finJeuPieces >= 8) {
            image(piece, 1390, 930);
        }
        if (finJeuPieces >= 9) {
            image(piece, 1410, 930);
        }
        if (finJeuPieces >= 10) {
            image(piece, 1430, 930);
        }

        if (finJeuPieces >= 11) {
            image(piece, 1450, 930);
        }
        if (finJeuPieces >= 12) {
            image(piece, 1470, 930);
        }
        if (finJeuPieces >= 13) {
            image(piece, 1490, 930);
        }
        if (finJeuPieces >= 14) {
            image(piece, 1510, 930);
        }
        if (finJeuPieces >= 15) {
            image(piece, 1530, 930);
        }
        if (finJeuPieces >= 16) {
            image(piece, 1550, 930);
        }
        if (finJeuPieces >= 17) {
            image(piece, 1570, 930);
        }
        if (finJeuPieces >= 18) {
            image(piece, 1590, 930);
        }
        if (finJeuPieces >= 19) {
            image(piece, 1610, 930);
        }
        if (finJeuPieces >= 20) {
            image(piece, 1630, 930);
        }
    }
}

public void recommencerJeu() {

    // Les variables sont redéfinies aux valeurs à zéro

    //Valeurs de base des joueurs

    playerXCor = 875;
    playerYCor = 675;
    playerWidth = 180;
    playerHeight = 180;
    difficulty = 1;
    limit = 24;
    isCollided = false;
    score = 0;

    //Nouveaux baddies
    initBaddies( -100, width + 20, -260, -80, difficulty);
    // difficulty is 1 here and also in setup, and these are the only calls to initPieces, so a
    // game always has exactly one piece in play.
    initPieces( -100, width + 20, -260, -80, difficulty);

    finJeuPieces = 0;
    piecesPartie = 0;
    // The new game counts from 0; bestScore keeps the best game of the run.
    bestScoreJeu = 0;
}

public void moveBaddies() {
    for (int i = 0; i < baddies.length; i++) {
        // Check to see if the baddie has fallen off the screen
        if (baddies[i].yCor > height) {
            baddies[i].yCor = -10;
        }

        baddies[i].display();
        // A new speed is drawn every frame, so on screen a baddie moves 1 to 9 px per frame after
        // truncation.
        baddies[i].drop(random(1, 10));


        // Check for a collision with the player
         // Calcul de la collision entre les baddies et le joueur

        boolean conditionXLeft = baddies[i].xCor + baddies[i].w >= playerXCor;

        // As with the laser, only the baddie's right edge (xCor + 30) must fall within the
        // player's span plus 4 px.
        boolean conditionXRight = baddies[i].xCor + baddies[i].w <= playerXCor + playerWidth + 4;

        boolean conditionUp = baddies[i].yCor >= playerYCor;

        boolean conditionDown = baddies[i].yCor + baddies[i].h <= playerYCor + playerHeight;

        //condition: si il y a collision entre le joueur et le baddies, le capture d'écran "isCollided" est activé

        //Si "conditionXLeft", "conditionXRight", "conditionUp"et "conditionDown" sont tous les 4 true au même moment
        if (conditionXLeft && conditionXRight &&  conditionUp && conditionDown) {
            isCollided = true;

        }
    }

    // Score rises 0.1 per frame while the player is alive, so 24 points take 240 frames.
    score = score + 0.1f; //augmenter le score
    bestScoreJeu = bestScoreJeu + 0.1f;
    if (bestScore <= bestScoreJeu) {
        // This sets bestScore to bestScoreJeu whenever the game score is at least as high, so
        // bestScore keeps the highest value seen in this run.
        bestScore = bestScoreJeu;
    }
    //Affiche le score en direct lors de la partie
    fill(124, 252, 0);
    text("Score : " + (int) score, 1740, 30);
    textSize(25);
}


//Pièce
public void movePieces() {
    for (int i = 0; i < pieces.length; i++) {
        // Check to see if the piece has fallen off the screen
        if (pieces[i].yCor > height) {
            pieces[i].yCor = -10;
        }

        pieces[i].display();
        pieces[i].drop(random(1, 5));

        // Check for a collision with the player
        // Calcul de la collision entre les pièces et le joueur

        boolean conditionXLeft = pieces[i].xCor + pieces[i].w >= playerXCor;

        boolean conditionXRight = pieces[i].xCor + pieces[i].w <= playerXCor + playerWidth + 4;

        boolean conditionUp = pieces[i].yCor >= playerYCor;

        boolean conditionDown = pieces[i].yCor + pieces[i].h <= playerYCor + playerHeight;

        //condition: si il y a collision entre le joueur et la pièce, la pièce est collecter

        //Si "conditionXLeft", "conditionXRight", "conditionUp"et "conditionDown" sont tous les 4 true au même moment
        if (conditionXLeft && conditionXRight &&  conditionUp && conditionDown) {

                totalPieces = totalPieces + 0.1f;
                piecesPartie+= 0.1f;
                conteurPieces = conteurPieces + 0.1f;
                statsPieces+= 0.1f;

        }

        // Contact adds 0.1 per frame, so a piece is replaced after about ten frames of overlap,
        // worth 1 piece in total. conteurPieces is shared by every piece in the array.
        if (conteurPieces >= 1) {
            conteurPieces = 0;
            // xSoucoupe and yLaser are the saucer position and the laser height, not the spawn
            // values from initPieces. A collected piece therefore reappears at the saucer's
            // current x, and the next line puts it at y -10.
            pieces[i] = new Piece(xSoucoupe, yLaser, 30, 15);

            pieces[i].yCor = -10;
        }

    }

    //Affiche en directe lors de la partie les nombres de pièces collecter

    
    image(piece, 15, 90); //affiche pièce

    fill(255, 255, 255);

    text((int) piecesPartie, 80, 120);
    textSize(25);
}

public void moveLaser() {

    // Check for a collision with the player
    // Calcul de la collision entre le joueur et le laser

    boolean conditionXLeft = xLaser + laLaser >= playerXCor;

    // Only the shot's right edge (xLaser + 70) is tested against the player's span plus 4 px; the
    // left edge is not tested.
    boolean conditionXRight = xLaser + laLaser <= playerXCor + playerWidth + 4;

    // When no shot is falling, yLaser is 0, which fails this test for any playerYCor above 140. The
    // player never goes above 675, so only a falling shot can hit.
    boolean conditionUp = yLaser >= playerYCor - 140;

    boolean conditionDown = yLaser + loLaser <= playerYCor + playerHeight;

    //condition: si il y a collision entre le joueur et le laser, la capture d'écran "isCollided" est activé

    //Si "conditionXLeft", "conditionXRight", "conditionUp"et "conditionDown" sont tous les 4 true au même moment

    if (conditionXLeft && conditionXRight && conditionUp && conditionDown) {
        isCollided = true;

        //condition: s'il y a collision => isCollided = true

        if (isCollided) {

            // Moves the shot out of view. It keeps falling until laser() resets it at the bottom.
            xLaser = 3000;

        }
    }
}

//Affichage du joueur

public void drawPlayer() {
    image(hero, playerXCor, playerYCor, playerWidth, playerHeight);
}

//Souris

public void mouseClicked() { //Gestion des clics selon l'écran actif

    // The hit area matches the play button drawn at width/2 - 70, height/2 - 100, 150 by 150. The
    // menu and salon play buttons share it, so ecran decides which branch runs.
    if (mouseX > width / 2 - 70 && mouseX < width / 2 + 80 && mouseY > height / 2 - 100 && mouseY < height / 2 + 50 && ecran == 0) { //lorsqu'on est sur le menu, appuyer sur le boutton play nous emmène vers la salle commune
        ecran = 1;
    } else if (mouseX > width / 2 - 70 && mouseX < width / 2 + 80 && mouseY > height / 2 - 100 && mouseY < height / 2 + 50 && ecran == 1) { //Lorsqu'on est dans la salle commune, appuyer sur le boutton play nous fait commencer une nouvelle partie
        ecran = 2;
        piecesPartie = 0;
        statsPartie++;
        recommencerJeu();
    } else if (mouseX > 20 && mouseX < 200 && mouseY > 980 && mouseY < 1070 && ecran == 1) { //Dans la salle commune, appuyer sur le boutton exit fait fermer le jeu
        exit();
    } else if (mouseX > 1060 && mouseX < 1170 && mouseY > 910 && mouseY < 1015 && ecran == 1) { //Affiche ici la boutique depuis la salle commune
        ecran = 3;
        //les skins pas encore achetés (accepte à 2) revérifient les gemmes à chaque visite
        buyDeadShoot = accepteDead < 2;
        buyDestructeur = accepteDestruct < 2;
        buyBadCops = accepteBad < 2;
    } else if (mouseX > 910 && mouseX < 1020 && mouseY > 910 && mouseY < 1015 && ecran == 1) { //Affiche ici les achats de gemmes depuis la salle commune
        ecran = 5;
    } else if (mouseX > width / 2 - 93 && mouseX < width / 2 + 105 && mouseY > height / 2 + 410 && mouseY < height / 2 + 490 && ecran == 4) {// Ici, le bouton retout nous renvoie dans la salle commune

        ecran = 1;
    } else if (mouseX > 760 && mouseX < 870 && mouseY > 910 && mouseY < 1015 && ecran == 1) {// Ici, affichage des stats depuis la salle commune

        ecran = 4;
    } else if (mouseX > width / 2 - 140 && mouseX < width / 2 + 130 && mouseY > 920 && mouseY < 1000 && isCollided && ecran == 2) {// Quand on a perdu la partie, appuyer sur rejouer nous permet de recommencer une nouvelle partie

        recommencerJeu();
        statsPartie++;
    } else if (mouseX > 40 && mouseX < 215 && mouseY > 985 && mouseY < 1060 && isCollided && ecran == 2) { //Affiche la salle commune depuis le menu

        ecran = 1;
    } else if (mouseX > 1210 && mouseX < 1308 && mouseY > 540 && mouseY < 635 && ecran == 3 && skin == 2) { //Ici, si on est sur le skin 2 et qu'il y a flèche droite et nous emmène vers le skin3


        skin = 3;
    } else if (mouseX > 1210 && mouseX < 1308 && mouseY > 540 && mouseY < 635 && ecran == 3 && skin == 1) {//Ici, si on est sur le skin 1 et qu'il y a flèche droite et nous emmène vers le skin2


        skin = 2;
    } else if (mouseX > 1210 && mouseX < 1308 && mouseY > 540 && mouseY < 635 && ecran == 3 && skin == 3) {//Ici, si on est sur le skin 3 et qu'il y a flèche droite et nous renvoie vers le skin1


        skin = 1;
    } else if (mouseX > 610 && mouseX < 707 && mouseY > 538 && mouseY < 639 && ecran == 3 && skin == 3) {//Ici, si on est sur le skin 3 et qu'il y a flèche gauche et nous emmene de retour vers le skin2


        skin = 2;
    } else if (mouseX > 610 && mouseX < 707 && mouseY > 538 && mouseY < 639 && ecran == 3 && skin == 2) {//Ici, si on est sur le skin 2 et qu'il y a flèche gauche et nous emmene vers le skin1


        skin = 1;
    } else if (mouseX > 610 && mouseX < 707 && mouseY > 538 && mouseY < 639 && ecran == 3 && skin == 1) {//Ici, si on est sur le skin 1 et qu'il y a flèche gauche et nous renvoie vers le skin3


        skin = 3;
    } else if (mouseX > width / 2 - 93 && mouseX < width / 2 + 105 && mouseY > height / 2 + 410 && mouseY < height / 2 + 490 && ecran == 3) {//Ici, appuyer sur le bouton retour amène de retour à la salle commune, et retire les ecran "buy" donc les joueurs doivent reveérifier s'ils peuvent réellement achetés les skins

        ecran = 1;
        achatDeadShoot = 0;
        achatBadCops = 0;
        achatDestructeur = 0;
    } else if (mouseX > 904 && mouseX < 1016 && mouseY > 865 && mouseY < 912 && ecran == 3 && skin == 1 && totalGemme >= 25 && accepteDead >= 2) {// Achat du DeadShoot, retrait de 25 gemmes si le joueur en a assez
        hero = skin1;
        playerWidth = 115;
        totalGemme = totalGemme - 25;
        achatDeadShoot = 5;
        buyDeadShoot = true;
        xHeroStats = 820;
    } else if (mouseX > 202 && mouseX < 1735 && mouseY > 848 && mouseY < 926 && ecran == 3 && skin == 1 && achatDeadShoot >= 4) {// Après l'achat, permet de choisir le DeadShoot

        autoriseDead = 5;
    } else if (mouseX > 848 && mouseX < 1073 && mouseY > 852 && mouseY < 924 && ecran == 3 && skin == 1 && choisirDeadShoot) {// Équipe le DeadShoot et retourne à la salle commune

        hero = skin1;
        playerWidth = 115;
        ecran = 1;
        xHeroStats = 820;
    } else if (mouseX > 904 && mouseX < 1016 && mouseY > 865 && mouseY < 912 && ecran == 3 && skin == 2 && totalGemme >= 50 && accepteDestruct >= 2) {// Achat du Destructeur, retrait de 50 gemmes si le joueur en a assez
        hero = skin2;
        totalGemme = totalGemme - 50;
        achatDestructeur = 5;
        buyDestructeur = true;
        playerWidth = 180;
        xHeroStats = 710;
    } else if (mouseX > 202 && mouseX < 1735 && mouseY > 848 && mouseY < 926 && ecran == 3 && skin == 2 && achatDestructeur >= 4) {// Après l'achat, permet de choisir le Destructeur

        autoriseDest = 5;
    } else if (mouseX > 848 && mouseX < 1073 && mouseY > 852 && mouseY < 924 && ecran == 3 && skin == 2 && choisirDestructeur) {// Équipe le Destructeur et retourne à la salle commune

        hero = skin2;
        playerWidth = 180;
        ecran = 1;
        xHeroStats = 710;
    } else if (mouseX > 904 && mouseX < 1016 && mouseY > 865 && mouseY < 912 && ecran == 3 && skin == 3 && totalGemme >= 10 && accepteBad >= 2) {// Achat du BadCops, retrait de 10 gemmes si le joueur en a assez
        hero = skin3;
        totalGemme = totalGemme - 10;
        achatBadCops = 5;
        buyBadCops = true;
        playerWidth = 180;
        xHeroStats = 740;
    } else if (mouseX > 202 && mouseX < 1735 && mouseY > 848 && mouseY < 926 && ecran == 3 && skin == 3 && achatBadCops >= 4) {// Après l'achat, permet de choisir le BadCops

        autoriseBad = 5;
    } else if (mouseX > 848 && mouseX < 1073 && mouseY > 852 && mouseY < 924 && ecran == 3 && skin == 3 && choisirBadCops) {// Équipe le BadCops et retourne à la salle commune

        hero = skin3;
        playerWidth = 180;
        ecran = 1;
        xHeroStats = 740;
    } else if (mouseX > 1114 && mouseX < 1224 && mouseY > 521 && mouseY < 622 && ecran == 5 && !tabletteMenuAfficher && !afficheJeuBonus) { //Achat des gems sur la tablette du bunker
        tabletteLoadingAfficher = true;
        tabletteMenuAfficher = true;
    } else if (mouseX > 1449 && mouseX < 1687 && mouseY > 903 && mouseY < 982 && ecran == 5 && tabletteLoadingAfficher && !afficheJeuBonus) {

        tabletteLoadingAfficher = false;
        tabletteGemmeAfficher = true;
    } else if (mouseX > 1497 && mouseX < 1720 && mouseY > 887 && mouseY < 971 && ecran == 5 && tabletteGemmeAfficher && !afficheJeuBonus) {

        ecran = 1;
        tabletteMenuAfficher = false;
        tabletteGemmeAfficher = false;
    } else if (mouseX > 863 && mouseX < 1021 && mouseY > 670 && mouseY < 761 && ecran == 5 && tabletteGemmeAfficher && totalPieces >= 10 && !afficheJeuBonus) {

        totalPieces = totalPieces - 10;
        totalGemme = totalGemme + 1;
        statsGemme = statsGemme + 1;

    } else if (mouseX > 1326 && mouseX < 1442 && mouseY > 519 && mouseY < 625 && ecran == 5 && !afficheJeuBonus) { //JEU DU LAPIN

        afficheJeuBonus = true;
    } else if (mouseX > 825 && mouseX < 1535 && mouseY > 391 && mouseY < 574 && ecran == 5 && afficheJeuBonus && dialogue1 && !coffreAnime) {

        dialogue2 = true;
        xLapin = -1;
    } else if (mouseX > 840 && mouseX < 1094 && mouseY > 734 && mouseY < 905 && ecran == 5 && dialogue2) {

        coffreAnime = true;
        dialogue2 = false;
    } else if (mouseX > 1547 && mouseX < 1759 && mouseY > 912 && mouseY < 979 && ecran == 5 && cadeau && partirCadeau) {

        ecran = 1;
        tabletteMenuAfficher = false;
        afficheJeuBonus = false;
        // The first ad stops, since its branch needs annonceActiver false, and the second ad shows
        // on later visits.
        annonceActiver = true;
        annonceActiver2 = true;

    }

}

public void mouseDragged() {


    // commencer sets salon true each frame and afficherJeu sets it false, so dragging moves the
    // player only during a live game.
    if (!isCollided && !salon) {/* déplacement du joueur seulement en cours de partie et sans collision */

        // Lets the hero's right edge go at most 1 px past the screen edge: x can be up to width -
        // playerWidth + 1.
        if (mouseX >= 0 && mouseX <= width - playerWidth + 1) { // limite horizontale de l'écran

            playerXCor = mouseX;

        }
        // The player can only move within the band from y 680 down to height - playerHeight.
        if (mouseY >= 680 && mouseY <= height - playerHeight) { // limite verticale de l'écran

            playerYCor = mouseY;
        }
    }

}


//Création d'objet class baddie
class Baddie {


    /**
     * A falling meteor. w and h form the hitbox tested in moveBaddies, 30 by 15 as created in
     * initBaddies.
     */
    public int xCor;
    public int yCor;
    public int w;
    public int h;

    public int sens;

    Baddie(int xVal, int yVal, int wVal, int hVal, int dSens ) {
        xCor = xVal;
        yCor = yVal;
        w = wVal;
        h = hVal;
        sens = dSens;
    }

     // Fonction acitvation de mouvement des baddies

    public void drop(float speed) {
        // The horizontal step equals the vertical one, so drifting baddies move at 45 degrees. The
        // int cast truncates toward zero: -100 + 3.7 gives -96, while 100 + 3.7 gives 103.
        yCor = PApplet.parseInt(yCor + speed);
        if (sens == 0) {
            xCor = PApplet.parseInt(xCor + (-speed));
        } else if (sens == 1) {
            xCor = PApplet.parseInt(xCor + speed);
        }
    }

    public void display() {// Fonction affichage des baddies

        if (sens == 0) {
            image(meteorited1, xCor, yCor);
        } else if (sens == 1) {
            image(meteorited2, xCor, yCor);
        } else {
            image(meteorite1, xCor, yCor);
        }
    }
}

boolean coffreAnime = false;
boolean afficheDialogue1 = false;
boolean dialogue1 = false;
boolean dialogue2 = false;
boolean cadeau = false;
boolean partirCadeau = false;
boolean afficheJeuBonus = false;
int cadeauCompteur = 0;

int vitesseL;

float piecesCadeau = 0;

float xLapin = 600;

public void lapinAnime() {

    image(lapin, xLapin, 0);

    vitesseL = -10;

    // Starting at 600 and moving 10 per frame, the rabbit reaches 0 after 60 frames and stays
    // there.
    if (xLapin <= 0) {

        vitesseL = 0;
        dialogue1 = true;
    }

    // This check comes after the stop test, so once a click sets xLapin to -1 the first dialogue
    // stays hidden, even though the test above re-enables it each frame.
    if (xLapin <= -1) {

        dialogue1 = false;
    }

    if (dialogue1) {
        image(dialogueTexte1, 0, 0);

    }

    if (dialogue2) {
        image(dialogueTexte2, 0, 0);

    }

    if (coffreAnime) {

        // Replaces the closed-chest image reference, so the chest stays drawn open for the rest of
        // the run.
        coffreFermer = coffreOuvert;
        cadeau = true;
    }

    // cadeauCompteur jumps from 0 to 2, so the gift is paid once. It is never reset, so this
    // happens once per run.
    if (cadeau && cadeauCompteur <= 1) {

        // piecesCadeau starts at 0, so the gift is between 50 and 200 pieces. A gift of 100 or more
        // shows the jackpot text.
        piecesCadeau = piecesCadeau + random(50, 200);
        totalPieces+= piecesCadeau;
        statsPieces+= piecesCadeau;
        cadeauCompteur = cadeauCompteur + 2;
        partirCadeau = true;

    }

    if (piecesCadeau >= 0 && piecesCadeau <= 99 && cadeau && partirCadeau) {

        image(positif, 0, 0);
        text("LE SOSIE DU PÈRE NOËL VOUS A GENTIMENT DONNÉ " + (int) piecesCadeau + " PIÈCES !", width / 2 - 400, height / 2 + 400);
        image(partir, 0, 0);


    }

    if (piecesCadeau >= 100 && cadeau && partirCadeau) {

        image(positif, 0, 0);
        text("JACKPOT !!! LE SOSIE DU PÈRE NOËL VOUS A GENTIMENT DONNÉ " + (int) piecesCadeau + " PIÈCES !", width / 2 - 400, height / 2 + 400);
        image(partir, 0, 0);

    }

    xLapin = xLapin + vitesseL;
}

// Fonction du laser activé par la soucoupe volante
public void laser() {
    // The saucer is drawn 200 wide (360 / 1.8), so offset 65 centres the 70-wide shot under it: 65
    // + 35 = 100.
    image(tireLaser, xLaser + 65, yLaser + 100, laLaser, loLaser);

    vitesseT = 6;
    if (yLaser >= height) {
        yLaser = 0;
        laserEnCour = false;
        // Parking xLaser at -1000 keeps the saucer, which stays within 0..1720, from matching the
        // target again until an edge picks a new one.
        xLaser = -1000;
    }
    yLaser = yLaser + vitesseT;
}

//Class pièce

class Piece {


    /**
     * A piece only falls straight down. Its hitbox is 30 by 15, as created in initPieces.
     */
    public int xCor;
    public int yCor;
    public int w;
    public int h;

    PImage piece;

    Piece(int xVal, int yVal, int wVal, int hVal ) {
        xCor = xVal;
        yCor = yVal;
        w = wVal;
        h = hVal;

    }

     // Fonction acitvation de mouvement des pièces

    public void drop(float speed) {
        yCor = PApplet.parseInt(yCor + speed);

    }

    public void display() {//Fonction affichage des pièces
        piece = loadImage("pieces2.png");
        image(piece, xCor, yCor);

    }

}

//Annonces dans le local de la tablette

int xAnnonce = 0;
PImage annonce;
PImage fondAnnonce;
PImage annonceDoigt;
int vitesseA = 0;
boolean annonceActiver = false;

public void annonce() {

    image(annonce, xAnnonce, 0);

    vitesseA = 6;
    // The ad scrolls right 6 px per frame and wraps from 1450 to -1220.
    if (xAnnonce >= 1450) {
        xAnnonce = -1220;
    }
    xAnnonce = xAnnonce + vitesseA;
}

PImage annonce2;
int xAnnonce2 = 0;
PImage fondAnnonce2;
int vitesseA2 = 0;
boolean annonceActiver2 = false;
PImage doigt;

int xDoigt = 0;
int xDoigt2 = 0;
int xDoigt3 = 0;
int vitesse = -2;
int yDoigt = 0;
int yDoigt2 = 0;
int yDoigt3 = 0;

public void annonce2() {

    image(annonce2, xAnnonce2, 0);

    vitesseA2 = 6;
    if (xAnnonce2 >= 1450) {
        xAnnonce2 = -1220;
    }
    xAnnonce2 = xAnnonce2 + vitesseA2;
}

SoundFile file;

public void doigt() {

    //Animation du doigt

    image(doigt, xDoigt, yDoigt, 1440, 810);


    // This makes a 25-frame loop: the finger moves 2 px up and left per frame from about (670,
    // 630) to (620, 580), then jumps back by 50.
    if (yDoigt <= 580) {
        yDoigt = 630;
    }

    if (xDoigt <= 620) {
        xDoigt = 670;
    }

    yDoigt = yDoigt + vitesse;
    xDoigt = xDoigt + vitesse;
}

public void doigtTablette() {

    image(doigt, xDoigt2, yDoigt2, 1440, 810);


    if (yDoigt2 <= 270) {
        yDoigt2 = 320;
    }

    if (xDoigt2 <= 1035) {
        xDoigt2 = 1085;
    }

    yDoigt2 = yDoigt2 + vitesse;
    xDoigt2 = xDoigt2 + vitesse;
}

public void doigtTablette2() {

    image(doigt, xDoigt3, yDoigt3, 1440, 810);


    if (yDoigt3 <= 270) {
        yDoigt3 = 320;
    }

    if (xDoigt3 <= 820) {
        xDoigt3 = 870;
    }

    yDoigt3 = yDoigt3 + vitesse;
    xDoigt3 = xDoigt3 + vitesse;
}

public void soucoupeVolante() {
    image(soucoupe, xSoucoupe, 0, 360 / 1.8f, 270 / 1.8f);

    // A new target is chosen at each edge where no shot is still falling: 300 to 1249 when heading
    // left, 300 to 1399 when heading right.
    if (xSoucoupe >= 1720) {
        vitesseV = -2;
        if (!laserEnCour) {
            xLaser = PApplet.parseInt(random(300, 1250));
        }
    }
    if (xSoucoupe <= 0) {
        vitesseV = 2;
        if (!laserEnCour) {
            xLaser = PApplet.parseInt(random(300, 1400));
        }
    }

    xSoucoupe = xSoucoupe + vitesseV;

    // xSoucoupe moves in steps of 2 from 0, so the saucer is within 6 px of the target on a few
    // consecutive frames. Setting the flag again has no further effect.
    if (abs(xSoucoupe - xLaser) < 6) {

        laserEnCour = true;
    }

    if (laserEnCour) {
        laser();
    }

}
  public void settings() {  fullScreen(); }
  static public void main(String[] passedArgs) {
    // PApplet.main starts the sketch by class name, so this string must match the class. Any
    // command-line arguments are appended after it.
    String[] appletArgs = new String[] { "sketch_211117a" };
    if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
