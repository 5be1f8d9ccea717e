/*
 * Remplaçant de processing.sound.SoundFile (bibliothèque Processing Sound, servie par aucun
 * registre joint ici) : seulement ce que le sketch appelle. Il ouvre le fichier par le sketch
 * (createInput, donc dans data/), le décode avec Java Sound (le MP3 par mp3spi) et le joue sur la
 * sortie audio par défaut, dans un fil à lui. Sans sortie audio, il le dit une fois et se tait.
 */
package processing.sound;

import java.io.BufferedInputStream;
import java.io.InputStream;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;
import processing.core.PApplet;

public class SoundFile {

    private static boolean sansSortieDite = false;

    private final PApplet parent;
    private final String chemin;
    private volatile float volume = 1;
    private volatile boolean enBoucle = false;
    private Thread lecture;

    public SoundFile(PApplet parent, String path) {
        this.parent = parent;
        this.chemin = path;
    }

    public void amp(float amp) {
        volume = amp;
    }

    public void play() {
        jouer(false);
    }

    public void loop() {
        jouer(true);
    }

    // Un seul fil par fichier : loop() pendant play() fait seulement répéter la lecture en cours.
    private synchronized void jouer(boolean boucle) {
        enBoucle = boucle;
        if (lecture == null || !lecture.isAlive()) {
            lecture = new Thread(this::lire, "SoundFile " + chemin);
            lecture.setDaemon(true);
            lecture.start();
        }
    }

    private void lire() {
        SourceDataLine ligne = null;
        try {
            do {
                InputStream fichier = parent.createInput(chemin);
                if (fichier == null) {
                    System.err.println("SoundFile : " + chemin + " introuvable");
                    return;
                }
                try (AudioInputStream code = AudioSystem.getAudioInputStream(new BufferedInputStream(fichier))) {
                    AudioFormat source = code.getFormat();
                    AudioFormat pcm = new AudioFormat(source.getSampleRate(), 16, source.getChannels(), true, false);
                    AudioInputStream son = AudioSystem.getAudioInputStream(pcm, code);
                    if (ligne == null) {
                        ligne = AudioSystem.getSourceDataLine(pcm);
                        ligne.open(pcm);
                        ligne.start();
                    }
                    byte[] tampon = new byte[4096];
                    for (int n; (n = son.read(tampon, 0, tampon.length)) > 0; ) {
                        // échantillons 16 bits petit-boutistes, mis au volume de amp()
                        for (int i = 0; i + 1 < n; i += 2) {
                            int e = (int) ((short) ((tampon[i] & 0xff) | (tampon[i + 1] << 8)) * volume);
                            tampon[i] = (byte) e;
                            tampon[i + 1] = (byte) (e >> 8);
                        }
                        ligne.write(tampon, 0, n);
                    }
                }
            } while (enBoucle);
            ligne.drain();
        } catch (IllegalArgumentException | LineUnavailableException e) {
            direSansSortie(e);
        } catch (Exception e) {
            System.err.println("SoundFile : " + chemin + " illisible : " + e);
        } finally {
            if (ligne != null) {
                ligne.close();
            }
        }
    }

    private static synchronized void direSansSortie(Exception e) {
        if (!sansSortieDite) {
            sansSortieDite = true;
            System.err.println("SoundFile : pas de sortie audio, la musique ne joue pas (" + e.getMessage() + ")");
        }
    }
}
