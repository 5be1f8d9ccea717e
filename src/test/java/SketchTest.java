/*
 * Plays the sketch_211117a game without a window, one JUnit check per screen or rule. A subclass
 * builds the sketch on an off-screen 1920×1080 Java2D surface, seeds its randomness and runs
 * setup(), then records every string the sketch draws with text() during the last frame. Helpers
 * set mouseX and mouseY, call the sketch's own mouseClicked or mouseDragged, and draw frames. Each
 * check writes fields such as ecran, score or totalGemme directly, clicks at screen coordinates,
 * and reads back the screen number, counters and drawn text, all held as shared sketch fields
 * between frames.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;
import processing.awt.PGraphicsJava2D;
import processing.core.PApplet;
import processing.core.PImage;

/** Le jeu, joué par setup(), draw() et les clics du sketch, sans écran. */
class SketchTest {

    /** Le sketch tel que PApplet.main le prépare, sur un écran 1920×1080 hors champ. */
    static class Sketch extends sketch_211117a {
        /**
         * Holds the strings drawn by the last frame only, because frames() clears it before each
         * draw(); after clic() it shows the screen the click led to.
         */
        final List<String> textes = new ArrayList<>();
        boolean quitte = false;

        /**
         * Only sets a flag, so the quit button can be checked while the sketch and the JVM keep
         * running.
         */
        @Override
        public void exit() {
            quitte = true;
        }

        /**
         * Prepares what PApplet.main would: the private fields fullScreen and sketchPath are set
         * by reflection, the path being the working directory, so the sketch looks for its files
         * there.
         */
        static Sketch lance() throws Exception {
            Sketch s = new Sketch();
            Field plein = PApplet.class.getDeclaredField("fullScreen");
            plein.setAccessible(true);
            plein.set(s, true);
            Field chemin = PApplet.class.getDeclaredField("sketchPath");
            chemin.setAccessible(true);
            chemin.set(s, System.getProperty("user.dir"));
            // Only the text(String, float, float) overload is recorded; the string is still drawn
            // so pixels stay real.
            PGraphicsJava2D ecranHorsChamp = new PGraphicsJava2D() {
                @Override
                public void text(String texte, float x, float y) {
                    s.textes.add(texte);
                    super.text(texte, x, y);
                }
            };
            ecranHorsChamp.setParent(s);
            // A non-primary surface needs no window; assigning it to g routes all of the sketch's
            // drawing calls to it, and width and height are set by hand to match.
            ecranHorsChamp.setPrimary(false);
            ecranHorsChamp.setSize(1920, 1080);
            s.g = ecranHorsChamp;
            s.width = 1920;
            s.height = 1080;
            // The surface must be open before setup(), which may already draw or load images.
            ecranHorsChamp.beginDraw();
            // A fixed seed makes every random value repeat from run to run, so amounts such as the
            // chest's gift are reproducible.
            s.randomSeed(1);
            s.setup();
            return s;
        }

        void frames(int n) {
            for (int i = 0; i < n; i++) {
                textes.clear();
                draw();
            }
        }

        /**
         * One frame is drawn after the click so state set by mouseClicked shows, and textes holds
         * the resulting screen.
         */
        void clic(int x, int y) {
            mouseX = x;
            mouseY = y;
            mouseClicked();
            frames(1);
        }

        /**
         * No frame is drawn; the new hero position is read straight from the fields.
         */
        void glisse(int x, int y) {
            mouseX = x;
            mouseY = y;
            mouseDragged();
        }

        /** Une partie lancée depuis la salle commune, la météorite écartée du héros. */
        void nouvellePartie() {
            // From the common room, (960,480) starts a game; the only meteorite is then moved far
            // off to the left so it cannot hit.
            ecran = 1;
            clic(960, 480);
            baddies[0].xCor = -5000;
        }

        /** n images de jeu, les météorites et le laser tenus loin du héros. */
        void joue(int n) {
            for (int i = 0; i < n; i++) {
                for (Baddie b : baddies) {
                    b.xCor = -5000;
                }
                // Resetting yLaser each frame keeps the saucer's laser away from the hero.
                yLaser = 0;
                frames(1);
            }
        }

        /** Une météorite posée sur le héros. */
        void perdre() {
            // The meteorite is set just beside the hero; two frames let the collision be found and
            // handled.
            baddies[0].xCor = playerXCor + 50;
            baddies[0].yCor = playerYCor + 10;
            baddies[0].sens = 2;
            frames(2);
        }
    }

    @Test
    void demarreSurLeMenuAvecSesImagesEtSaMusique() throws Exception {
        Sketch s = Sketch.lance();
        // Every PImage field must have a positive width, i.e. be loaded by setup(); fields are
        // read with f.get without setAccessible.
        for (Field f : sketch_211117a.class.getDeclaredFields()) {
            // curseur et fondAnnonce2 sont déclarées sans être chargées ni dessinées
            if (f.getType() == PImage.class && !Set.of("curseur", "fondAnnonce2").contains(f.getName())) {
                assertTrue(((PImage) f.get(s)).width > 0, f.getName());
            }
        }
        assertNotNull(s.file);
        s.frames(1);
        assertEquals(0, s.ecran);
    }

    @Test
    void leMenuOuvreLaSalleCommune() throws Exception {
        Sketch s = Sketch.lance();
        s.clic(960, 480);
        assertEquals(1, s.ecran);
        assertEquals(List.of("0", "0"), s.textes);
    }

    @Test
    void laSalleCommuneMeneAuxEcransEtQuitte() throws Exception {
        Sketch s = Sketch.lance();
        // A new game must reset difficulty to 1 and score below 1 and count one more game in
        // statsPartie.
        s.ecran = 1;
        s.score = 30;
        s.difficulty = 3;
        s.clic(960, 480);
        assertEquals(2, s.ecran);
        assertEquals(1, s.statsPartie);
        assertEquals(1, s.difficulty);
        assertTrue(s.score < 1);
        // Each row is x, y and the expected screen: 3 for the shop, 5 for the tablet and rabbit, 4
        // for the stats.
        int[][] boutons = {{1100, 960, 3}, {960, 960, 5}, {800, 960, 4}};
        for (int[] b : boutons) {
            s.ecran = 1;
            s.clic(b[0], b[1]);
            assertEquals(b[2], s.ecran);
        }
        s.ecran = 1;
        s.clic(100, 1020);
        assertTrue(s.quitte);
    }

    @Test
    void enJeuLeHerosBougeEtRamasseLesPiecesPuisLaMeteoriteTermine() throws Exception {
        Sketch s = Sketch.lance();
        s.nouvellePartie();
        s.glisse(1000, 800);
        assertEquals(1000, s.playerXCor);
        assertEquals(800, s.playerYCor);
        // At x = 100 the meteorite falls far from the hero at 1000, while the coin at (1050,800)
        // touches him within 20 frames.
        s.baddies[0].xCor = 100;
        int meteore = s.baddies[0].yCor;
        int soucoupe = s.xSoucoupe;
        s.pieces[0].xCor = 1050;
        s.pieces[0].yCor = 800;
        s.frames(20);
        assertTrue(s.baddies[0].yCor > meteore);
        assertTrue(s.xSoucoupe > soucoupe);
        // piecesPartie is a float; adding 0.01 before the cast keeps a value just under 1 from
        // truncating to 0.
        assertEquals(1, (int) (s.piecesPartie + 0.01f));
        assertEquals(s.piecesPartie, s.totalPieces);
        assertTrue(s.score > 2);
        assertFalse(s.isCollided);
        s.perdre();
        assertTrue(s.isCollided);
    }

    @Test
    void toutes24PointsLesMeteoritesSontRefaitesDepuisDifficulty() throws Exception {
        Sketch s = Sketch.lance();
        s.nouvellePartie();
        // Just under the 24-point step, one frame crosses it: difficulty 2 gives 1 meteorite, and
        // crossing 48 gives difficulty 3, 2 meteorites and the next limit 72 = 3 × 24.
        s.score = 23.95f;
        s.frames(1);
        assertEquals(1, s.baddies.length);
        assertEquals(2, s.difficulty);
        s.score = 47.95f;
        s.frames(1);
        assertEquals(2, s.baddies.length);
        assertEquals(3, s.difficulty);
        assertEquals(72, s.limit);
    }

    @Test
    void leLaserTermineLaPartie() throws Exception {
        Sketch s = Sketch.lance();
        s.nouvellePartie();
        s.xSoucoupe = 100;
        s.laserEnCour = true;
        // The laser is set 10 px right of and 100 px above the hero while the saucer is at x =
        // 100; one frame must end the game.
        s.xLaser = s.playerXCor + 10;
        s.yLaser = s.playerYCor - 100;
        s.frames(1);
        assertTrue(s.isCollided);
    }

    @Test
    void leGlisserGardeLeHerosDansSaBande() throws Exception {
        Sketch s = Sketch.lance();
        // Outside a game, dragging to x = 1000 leaves the hero at x = 875.
        s.ecran = 1;
        s.frames(1);
        s.glisse(1000, 800);
        assertEquals(875, s.playerXCor);
        s.nouvellePartie();
        // The drag to (1742,901) is refused as a whole and leaves (1000,675), while (1741,900) is
        // taken exactly, so 1741 and 900 are the band's inclusive edges.
        s.glisse(1000, 679);
        s.glisse(1742, 901);
        assertEquals(1000, s.playerXCor);
        assertEquals(675, s.playerYCor);
        s.glisse(1741, 900);
        assertEquals(1741, s.playerXCor);
        assertEquals(900, s.playerYCor);
    }

    @Test
    void leGameOverMontreLeScoreEtRejoueOuRevientAuSalon() throws Exception {
        Sketch s = Sketch.lance();
        s.nouvellePartie();
        // 50 frames give a score of 5, about 0.1 per frame; 40 more frames let the game-over
        // screen count finJeuPieces up to the 3 coins.
        s.joue(50);
        s.piecesPartie = 3;
        s.perdre();
        s.frames(40);
        assertTrue(s.textes.contains("Score: 5"));
        assertTrue(s.textes.contains("#1 Anonyme : 5"));
        assertTrue(s.textes.contains("3"));
        assertTrue(s.finJeuPieces >= 3);
        // On game over, (960,960) replays: a second game, coins reset; (100,1020) goes back to the
        // common room.
        s.clic(960, 960);
        assertFalse(s.isCollided);
        assertEquals(2, s.ecran);
        assertEquals(2, s.statsPartie);
        assertEquals(0, s.piecesPartie);
        s.perdre();
        s.clic(100, 1020);
        assertEquals(1, s.ecran);
    }

    @Test
    void lesBoutonsDuGameOverNeRepondentQuEnJeu() throws Exception {
        Sketch s = Sketch.lance();
        s.nouvellePartie();
        s.perdre();
        // (100,1020) leaves the game, (1100,960) opens the shop, and the second (100,1020) must do
        // nothing there; (960,990) is the shop's way back.
        s.clic(100, 1020);
        s.clic(1100, 960);
        s.clic(100, 1020);
        assertEquals(3, s.ecran);
        s.clic(960, 990);
        assertEquals(1, s.ecran);
        assertEquals(1, s.statsPartie);
    }

    @Test
    void laBoutiqueAcheteEquipeEtRevient() throws Exception {
        Sketch s = Sketch.lance();
        s.ecran = 3;
        // The initial skin is 2, priced 50: 60 gems leave 10 and the hero becomes skin2.
        s.totalGemme = 60;
        s.frames(1);
        s.clic(960, 890);
        assertEquals(10, s.totalGemme);
        assertSame(s.skin2, s.hero);
        s.clic(400, 880);
        assertEquals(5, s.autoriseDest);
        s.clic(960, 880);
        assertEquals(1, s.ecran);
        assertSame(s.skin2, s.hero);
        s.ecran = 3;
        s.achatDestructeur = 5;
        s.clic(960, 1010);
        assertEquals(1, s.ecran);
        assertEquals(0, s.achatDestructeur);
    }

    @Test
    void laBoutiquePrendLePrixDeChaqueSkinEtRefuseSansAssezDeGemmes() throws Exception {
        // Each row is a skin number and its price; with one gem short the shop says one is missing
        // and refuses.
        int[][] prix = {{1, 25}, {2, 50}, {3, 10}};
        for (int[] p : prix) {
            Sketch s = Sketch.lance();
            PImage[] skins = {s.skin1, s.skin2, s.skin3};
            PImage heros = s.hero;
            s.ecran = 3;
            s.skin = p[0];
            s.totalGemme = p[1] - 1;
            s.frames(2);
            assertTrue(s.textes.contains("Tu n'as pas assez de gemmes ! il t'en manque 1"));
            s.clic(960, 890);
            assertEquals(p[1] - 1, s.totalGemme);
            assertSame(heros, s.hero);
            s.clic(960, 990);
            s.totalGemme = p[1];
            s.clic(1100, 960);
            // The screen pixel at the buy button must match a pixel of the buy image, showing the
            // button is drawn again once gems suffice.
            assertEquals(s.buy.get(10, 10), s.get(960, 890), "bouton d'achat revenu avec assez de gemmes");
            s.clic(960, 890);
            assertEquals(0, s.totalGemme);
            assertSame(skins[p[0] - 1], s.hero);
        }
    }

    @Test
    void lesFlechesDeLaBoutiqueFontLeTourDesSkins() throws Exception {
        Sketch s = Sketch.lance();
        s.ecran = 3;
        // From skin 2, the right arrow cycles 3, 1, 2 and the left arrow 1, 3, 2.
        int[] versLaDroite = {3, 1, 2};
        for (int skin : versLaDroite) {
            s.clic(1260, 590);
            assertEquals(skin, s.skin);
        }
        int[] versLaGauche = {1, 3, 2};
        for (int skin : versLaGauche) {
            s.clic(660, 590);
            assertEquals(skin, s.skin);
        }
    }

    @Test
    void lesStatsGardentLeMeilleurScoreDeDeuxPartiesEnchainees() throws Exception {
        Sketch s = Sketch.lance();
        s.nouvellePartie();
        // At 0.1 point per frame the first game scores 42 and the second 15; stats show 7, 2, 2
        // and the best score 42.
        s.joue(420);
        s.perdre();
        s.clic(960, 960);
        s.joue(150);
        s.perdre();
        s.clic(100, 1020);
        s.totalPieces = 4;
        s.statsPieces = 7;
        s.statsGemme = 2;
        s.clic(800, 960);
        assertEquals(4, s.ecran);
        assertEquals(List.of("7", "2", "2", "42"), s.textes);
        s.clic(960, 990);
        assertEquals(1, s.ecran);
    }

    @Test
    void laTabletteVendUneGemmePourDixPieces() throws Exception {
        Sketch s = Sketch.lance();
        s.ecran = 5;
        s.frames(1);
        // The advert moves 6 px per frame, 18 over three frames.
        int annonce = s.xAnnonce;
        s.frames(3);
        assertEquals(annonce + 18, s.xAnnonce);
        s.clic(1170, 570);
        assertTrue(s.tabletteLoadingAfficher);
        s.clic(1560, 940);
        assertTrue(s.tabletteGemmeAfficher);
        // A gem costs 10 coins: 9 are refused, 25 leave 15.
        s.totalPieces = 9;
        s.clic(940, 710);
        assertEquals(0, s.totalGemme);
        assertTrue(s.textes.stream().anyMatch(t -> t.startsWith("Tu n'as pas assez de pièces !")));
        s.totalPieces = 25;
        s.clic(940, 710);
        assertEquals(15, s.totalPieces);
        assertEquals(1, s.totalGemme);
        assertEquals(1, s.statsGemme);
        s.clic(1600, 930);
        assertEquals(1, s.ecran);
    }

    @Test
    void leLapinDonneUnCoffreUneSeuleFois() throws Exception {
        Sketch s = Sketch.lance();
        s.ecran = 5;
        s.clic(1380, 570);
        assertTrue(s.afficheJeuBonus);
        s.frames(60);
        assertTrue(s.dialogue1);
        s.clic(1000, 480);
        assertTrue(s.dialogue2);
        s.clic(960, 820);
        float cadeau = s.totalPieces;
        // The chest's gift is random within [50, 200) and is added to both totalPieces and
        // statsPieces.
        assertTrue(cadeau >= 50 && cadeau < 200);
        assertEquals(cadeau, s.statsPieces);
        s.clic(1650, 945);
        assertEquals(1, s.ecran);
        // After the gift, the first advert stops while the second moves 18 px in three frames, and
        // the rabbit gives nothing more.
        s.ecran = 5;
        int annonce = s.xAnnonce;
        int annonce2 = s.xAnnonce2;
        s.frames(3);
        assertEquals(annonce, s.xAnnonce);
        assertEquals(annonce2 + 18, s.xAnnonce2);
        s.clic(1380, 570);
        s.frames(3);
        assertEquals(cadeau, s.totalPieces);
    }
}
