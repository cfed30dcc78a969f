/*
 * Each test starts a fresh window through demarrer and works it as a user would: toolbar buttons,
 * menu items, clicks on the page and the file chooser. It then checks the explorer tree, the
 * selected project's frame, the files written and the dialogs shown. Actions that open a modal
 * dialog are started with plusTard and answered with choisirFichier or repondre, and the others
 * run through cliquer or edt. Files go into a temporary folder made for each test.
 * Setting.afficherDonation is a static field and keeps whatever value a test leaves in it.
 */
package ihm;

import static ihm.Ihm.*;
import static org.junit.Assert.*;

import Outils.Setting;

import WelsaTor.NodeProject;

import formes.FormeAbout;
import formes.JMCTInternalForme;
import formes.PageMCT;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jmct.Evenement;
import jmct.Operation;
import jmct.ProprietesMCT;

import mythread.ThreadImprimer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The window's jobs as a user reaches them from the toolbar and the menu.
 */
public class JmctTest {

    /**
     * Gives each test a fresh directory, which is deleted afterwards.
     */
    @Rule
    public TemporaryFolder dossier = new TemporaryFolder();

    private Jmct frm;

    @Before
    public void demarrerJmct() {
        frm = demarrer();
    }

    /**
     * Read again on every use, because creating, opening and closing projects change the selected
     * project.
     */
    private JMCTInternalForme frame() {
        return frm.getSelectProjet().getFrame();
    }

    /**
     * Selects a toolbar mode by its text or tooltip, then places a shape with one left click at
     * (x, y) on the current page.
     */
    private PageMCT placer(String mode, int x, int y) {
        cliquer(bouton(frm.getBar(), mode));
        clic(frm.getPage(), x, y);
        return frm.getPage();
    }

    /**
     * Saving opens a file chooser, so it is started later. The returned File is the name as typed,
     * which may lack the extension the save adds.
     */
    private File enregistrer(String nom) {
        plusTard(new Runnable() {
            public void run() {
                frm.enregistrer();
            }
        });
        File f = new File(dossier.getRoot(), nom);
        choisirFichier(f);
        return f;
    }

    private JMCTInternalForme ouvrir(final File f) {
        plusTard(new Runnable() {
            public void run() {
                frm.ouvrir();
            }
        });
        choisirFichier(f);
        // Reading can finish after the chooser closes, so this waits up to about five seconds for
        // the selected frame's path to match. If it never matches, whatever frame is selected is
        // returned.
        for (int i = 0; i < 100 && !frame().getChemin().equals(f.getAbsolutePath()); i++) {
            pause(50);
        }
        return frame();
    }

    @Test
    public void demarreAvecUnDiagrammeVideEtSonArbre() {
        // A new window holds one project whose three child nodes come in this order.
        assertEquals(1, frm.getExplorer().getRacine().getChildCount());
        NodeProject np = (NodeProject) frm.getExplorer().getRacine().getChildAt(0);
        assertEquals("Nouveau MCT", np.toString());
        assertEquals("Opérations", np.getChildAt(0).toString());
        assertEquals("Evenement", np.getChildAt(1).toString());
        assertEquals("Acteurs", np.getChildAt(2).toString());
        assertTrue(np.getFrmMCT().isShowing());
        assertTrue(frm.getPage().getListeOperation().isEmpty());
    }

    @Test
    public void nouveauDevientLeProjetPrincipal() {
        JMCTInternalForme premier = frame();
        cliquer(bouton(frm.getBar(), "Nouveau MCT"));
        // A second project node is added, and the new project takes over as main.
        assertEquals(2, frm.getExplorer().getRacine().getChildCount());
        assertNotSame(premier, frame());
        assertTrue(frame().getProjet().isMainProjet());
        assertFalse(premier.getProjet().isMainProjet());
        // a click on the first diagram's node brings it back
        edt(new Runnable() {
            public void run() {
                // The row is selected first, and then a click is sent inside its bounds, because
                // the switch is expected to come from the tree's mouse handling rather than from
                // the selection alone.
                frm.getExplorer().getTree().setSelectionRow(1);
                java.awt.Rectangle r = frm.getExplorer().getTree().getRowBounds(1);
                frm.getExplorer().getTree().dispatchEvent(new java.awt.event.MouseEvent(frm.getExplorer().getTree(),
                        java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 5, r.y + 5, 1, false));
            }
        });
        assertSame(premier, frame());
        assertTrue(premier.getProjet().isMainProjet());
    }

    @Test
    public void enregistrerPuisReenregistrerLeMemeFichier() throws Exception {
        // One operation is placed, so the diagram has content to save.
        placer("Opération", 100, 100);
        File f = enregistrer("essai");
        // The name "essai" was typed without an extension; the save writes essai.mct and no file
        // named essai.
        File mct = new File(dossier.getRoot(), "essai.mct");
        assertTrue(mct.exists());
        assertFalse(f.exists());
        assertEquals(mct.getAbsolutePath(), frame().getChemin());
        assertEquals("JMCT : " + mct.getAbsolutePath(), frm.getTitle());
        // A successful save clears the modified flag.
        assertFalse(frame().isModifier());
        placer("Evenement", 300, 100);
        // The path is now known, so this save asks nothing and can run synchronously.
        edt(new Runnable() {
            public void run() {
                frm.enregistrer();
            }
        });
        // The folder still holds a single file, so the same essai.mct was overwritten.
        assertEquals(1, dossier.getRoot().list().length);
        ObjectInputStream ois = new ObjectInputStream(new FileInputStream(mct));
        // The properties are the first object in the stream. The history holds the creation entry
        // from the first save and one modification entry from the second.
        ProprietesMCT p = (ProprietesMCT) ois.readObject();
        ois.close();
        assertEquals(2, p.getListeModif().size());
        assertEquals("Création", p.getListeModif().get(0).getTypeModif());
        assertEquals("Modification", p.getListeModif().get(1).getTypeModif());
    }

    @Test
    public void enregistrerSousUnAutreNomAvecUnNouvelHistorique() {
        enregistrer("premier.mct");
        plusTard(new Runnable() {
            public void run() {
                frm.enregistrerSous();
            }
        });
        // Save-as takes a new path and name and restarts the history with a single entry.
        File f = new File(dossier.getRoot(), "second.mct");
        choisirFichier(f);
        assertTrue(f.exists());
        assertEquals(f.getAbsolutePath(), frame().getChemin());
        assertEquals("second.mct", frame().getPage().getPropriete().getNomMCT());
        assertEquals(1, frame().getPage().getPropriete().getListeModif().size());
    }

    @Test
    public void unEnregistrementQuiEchoueLaisseLeDiagrammeNonEnregistre() throws Exception {
        placer("Opération", 100, 100);
        // A path under a regular file, so the file cannot be created.
        File mauvais = new File(dossier.newFile("fichier"), "essai.mct");
        plusTard(new Runnable() {
            public void run() {
                frm.enregistrer();
            }
        });
        choisirFichier(mauvais);
        // The error pane names the file. The frame keeps an empty path, its default title and the
        // modified flag.
        assertTrue(repondre(JOptionPane.OK_OPTION).contains("essai.mct"));
        assertEquals("", frame().getChemin());
        assertEquals("Nouveau MCT", frame().getTitle());
        assertTrue(frame().isModifier());

        // Save-as on the same bad path must fail in the same way.
        plusTard(new Runnable() {
            public void run() {
                frm.enregistrerSous();
            }
        });
        choisirFichier(mauvais);
        repondre(JOptionPane.OK_OPTION);
        assertEquals("", frame().getChemin());
        assertTrue(frame().isModifier());
    }

    @Test
    public void enregistrerSansLExtensionDemandeAvantDeRemplacer() throws Exception {
        enregistrer("essai");
        // The size is taken so the test can later prove the first file was not rewritten.
        long taille = new File(dossier.getRoot(), "essai.mct").length();
        cliquer(bouton(frm.getBar(), "Nouveau MCT"));
        placer("Opération", 100, 100);
        plusTard(new Runnable() {
            public void run() {
                frm.enregistrer();
            }
        });
        // "essai" resolves to the existing essai.mct, so a confirmation is asked first.
        choisirFichier(new File(dossier.getRoot(), "essai"));
        // Answering no keeps the old file's size and leaves the new diagram without a path.
        assertTrue(repondre(JOptionPane.NO_OPTION).contains("existe"));
        assertEquals(taille, new File(dossier.getRoot(), "essai.mct").length());
        assertEquals("", frame().getChemin());
    }

    /**
     * The file is read back in the order sauvegarderFlux writes it: properties, Config,
     * operations, events, extras, comments, links, comment links.
     */
    @Test
    public void ouvrirRelitLeDiagrammeEtRemplitLArbre() {
        // Places an operation, an event and an actor. The actor is expected in getListeExtrat.
        placer("Opération", 100, 100);
        placer("Evenement", 400, 100);
        placer("Acteur", 100, 400);
        cliquer(bouton(frm.getBar(), "Lien"));
        // In link mode, drags from (410, 110), just inside the event, to (110, 140), inside the
        // operation, so the event becomes the link's source.
        souris(frm.getPage(), 1, 410, 110, 110, 140);
        File f = enregistrer("diagramme.mct");
        JMCTInternalForme avant = frame();

        JMCTInternalForme lu = ouvrir(f);
        // already open: said, and its frame brought forward
        assertSame(avant, lu);
        assertTrue(repondre(JOptionPane.OK_OPTION).contains("déja ouvert"));

        edt(new Runnable() {
            public void run() {
                // Once the frame is closed, opening the file again builds a new frame from the
                // saved data.
                frame().doDefaultCloseAction();
            }
        });
        lu = ouvrir(f);
        assertNotSame(avant, lu);
        assertEquals("diagramme.mct", lu.getNomMCT());
        // A freshly read diagram is not marked as modified.
        assertFalse(lu.isModifier());
        PageMCT page = lu.getPage();
        assertEquals(1, page.getListeOperation().size());
        assertEquals(1, page.getListeEvenement().size());
        assertEquals(1, page.getListeExtrat().size());
        assertEquals(1, page.getListeLien().size());
        assertSame(page.getListeEvenement().get(0), page.getListeLien().get(0).getSource());
        // Reading also adds one tree node under each of the three groups.
        assertEquals(1, lu.getOperationNode().getChildCount());
        assertEquals(1, lu.getEvenementNode().getChildCount());
        assertEquals(1, lu.getActeurNode().getChildCount());
    }

    @Test
    public void ouvrirUnFichierQuiNEstPasUnMCTDonneUneErreur() throws Exception {
        File f = dossier.newFile("faux.mct");
        FileOutputStream out = new FileOutputStream(f);
        // Plain text bytes, so the file is not a valid serialized diagram.
        out.write("pas un diagramme".getBytes());
        out.close();
        plusTard(new Runnable() {
            public void run() {
                frm.ouvrir();
            }
        });
        choisirFichier(f);
        // The error message names the file, and no project node is added for it.
        assertTrue(repondre(JOptionPane.OK_OPTION).contains("faux.mct"));
        attendre();
        assertEquals(1, frm.getExplorer().getRacine().getChildCount());
    }

    @Test
    public void exporterEcritUneImageDeLaPage() throws Exception {
        placer("Opération", 100, 100);
        plusTard(new Runnable() {
            public void run() {
                frm.exporterImage();
            }
        });
        File f = new File(dossier.getRoot(), "page.jpg");
        choisirFichier(f);
        BufferedImage image = ImageIO.read(f);
        // The exported image has exactly the page's width and height.
        assertEquals(frm.getPage().getWidth(), image.getWidth());
        assertEquals(frm.getPage().getHeight(), image.getHeight());
    }

    @Test
    public void imprimerMetLaPageALEchelleDuPapier() {
        // An event is placed near the far corner of the page, so a wrong scale would push it off
        // the paper.
        final PageMCT page = placer("Evenement", 1000, 700);
        BufferedImage papier = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        PageFormat pf = new PageFormat();
        java.awt.print.Paper p = new java.awt.print.Paper();
        // The paper is 600 by 600 pixels with a 500 by 500 printable area starting at (50, 50).
        p.setImageableArea(50, 50, 500, 500);
        pf.setPaper(p);
        ThreadImprimer impression = new ThreadImprimer(frm, page, "MCT");
        // There is a single page: index 0 prints and index 1 reports no such page.
        assertEquals(Printable.PAGE_EXISTS, impression.print(papier.createGraphics(), pf, 0));
        assertEquals(Printable.NO_SUCH_PAGE, impression.print(papier.createGraphics(), pf, 1));
        // scaled by 500 / page width: the event's yellow lands near the paper's middle
        double s = Math.min(500.0 / page.getWidth(), 500.0 / page.getHeight());
        boolean jaune = false;
        for (int x = 0; x < 20; x++) {
            // Maps the point (1000, 710) through the offset and the scale, then scans 20 pixels to
            // the right for a yellowish colour.
            Color c = new Color(papier.getRGB((int) (50 + 1000 * s) + x, (int) (50 + 710 * s)));
            jaune |= c.getRed() > 200 && c.getGreen() > 200 && c.getBlue() < 120;
        }
        assertTrue(jaune);
        // A TYPE_INT_RGB image starts black, so this pixel in the margin proves nothing was drawn
        // outside the printable area.
        assertEquals(Color.BLACK, new Color(papier.getRGB(20, 20)));
    }

    @Test
    public void fermerUnDiagrammeRetireSonNoeud() {
        cliquer(bouton(frm.getBar(), "Nouveau MCT"));
        // The frame is captured before closing it, because frame() changes once it is closed.
        final JMCTInternalForme f = frame();
        edt(new Runnable() {
            public void run() {
                f.doDefaultCloseAction();
            }
        });
        // Closing removes the project's node and selects another frame.
        assertEquals(1, frm.getExplorer().getRacine().getChildCount());
        assertFalse(f.isShowing());
        assertNotSame(f, frame());
    }

    @Test
    public void aProposInformationsEtDon() {
        // The first item of the first menu opens a modal dialog, so it is started later.
        plusTard(new Runnable() {
            public void run() {
                ((JMenuItem) frm.getJMenuBar().getMenu(0).getMenuComponent(0)).doClick();
            }
        });
        JDialog about = dialogue();
        assertTrue(about instanceof FormeAbout);
        final JDialog a = about;
        // The donate button opens an option pane on top of the modal about box, so it is also
        // started later.
        plusTard(new Runnable() {
            public void run() {
                bouton(a, "Faire un don").doClick();
            }
        });
        // The pane's message includes the donation address constant.
        assertTrue(repondre(JOptionPane.OK_OPTION).contains(Jmct.ADRESSE_DON));
        cliquer(bouton(about, "OK"));

        plusTard(new Runnable() {
            public void run() {
                // The toolbar button is found by its text or tooltip, and its dialog carries the
                // same title.
                bouton(frm.getBar(), "Informations sur le site").doClick();
            }
        });
        JDialog info = dialogue();
        assertEquals("Informations sur le site", info.getTitle());
        cliquer(bouton(info, "OK"));
    }

    @Test
    public void leRappelDeDonVientAuDixNeuviemeEnregistrement() {
        // The first save sets the path, so the following saves ask for no file.
        enregistrer("rappel.mct");
        Setting.afficherDonation = 17;
        // From 17, one save raises the counter to 18 without showing anything. It runs
        // synchronously, so a dialog here would block the test.
        edt(new Runnable() {
            public void run() {
                frm.enregistrer();
            }
        });
        assertEquals(18, Setting.afficherDonation);
        // The next save shows the reminder, so it is started later.
        plusTard(new Runnable() {
            public void run() {
                frm.enregistrer();
            }
        });
        JDialog rappel = dialogue();
        assertEquals("Faire un don", rappel.getTitle());
        cliquer(bouton(rappel, "Plus tard"));
        attendre();
        // Choosing "Plus tard" resets the counter to 0.
        assertEquals(0, Setting.afficherDonation);
    }

    @Test
    public void prefixNomAjouteLExtensionQuandElleManque() {
        // The extension is added only when the name does not already end with it, ignoring case.
        // Only the last suffix is checked, so "essai.mct.mct" is kept as it is.
        assertEquals("/a/essai.mct", frm.prefixNom("/a/essai"));
        assertEquals("/a/essai.mct", frm.prefixNom("/a/essai.mct"));
        assertEquals("/a/ESSAI.MCT", frm.prefixNom("/a/ESSAI.MCT"));
        assertEquals("/a/essai.mct.mct", frm.prefixNom("/a/essai.mct.mct"));
    }
}
