/*
 * Drives the started application as a user would: toolbar modes, clicks and drags on the page, the
 * page's popup menu and the explorer tree. Each test then checks the element and link lists, the
 * selection, the explorer nodes or painted pixels. Before each test, demarrerJmct keeps the
 * window, its page and the selected project's frame. placer, lier and menu are the shared steps,
 * and actions that open a dialog go through plusTard so the test can answer the dialog. The later
 * tests save and reopen a diagram, then check rule layout, painting and link hit testing.
 */
package formes;

import static ihm.Ihm.*;
import static org.junit.Assert.*;

import MenuPop.MenuPopPageMCT;

import Outils.Parametre;

import ihm.Jmct;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.JTree;

import jmct.Commentaire;
import jmct.ComposantMct;
import jmct.Evenement;
import jmct.Lien;
import jmct.LienCommentaire;
import jmct.Operation;
import jmct.PostIt;
import jmct.Regle;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The drawing page as a user drives it: toolbar modes, mouse, page menu and explorer.
 */
public class PageMCTTest {

    /**
     * Each pair is a toolbar button label and the class name its mode must create. The 15 modes
     * give 1 operation, 1 event, 11 extras and 2 comments, as the first test checks.
     */
    private static final String[][] MODES = {{"Opération", "jmct.Operation"}, {"Evenement", "jmct.Evenement"},
        {"Acteur", "jmct.Acteur"}, {"Commentaire", "jmct.Commentaire"}, {"Post It", "jmct.PostIt"},
        {"Humain", "pelviRa.Humain"}, {"Courrier", "pelviRa.Courrier"}, {"Document", "pelviRa.Document"},
        {"Dossier", "pelviRa.Dossier"}, {"Téléphone", "pelviRa.Telephone"}, {"Fax", "pelviRa.Fax"},
        {"Téléphone portable, SMS,...", "pelviRa.TelPortable"}, {"Télétraitement", "pelviRa.Reseau"},
        {"Base de données", "pelviRa.BDD"}, {"eMail", "pelviRa.Mail"}};

    /**
     * Holds the file written by the save-and-open test; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder dossier = new TemporaryFolder();

    private Jmct frm;
    private PageMCT page;
    private JMCTInternalForme frame;

    @Before
    public void demarrerJmct() {
        frm = demarrer();
        page = frm.getPage();
        frame = frm.getSelectProjet().getFrame();
    }

    /**
     * Clicks the mode's toolbar button, then the page, and searches the four element lists for the
     * element whose top-left corner is the clicked point. An element placed anywhere else fails
     * with an AssertionError. The unchecked cast lets callers assign the result to the type they
     * expect.
     */
    private <T extends ComposantMct> T placer(String mode, int x, int y) {
        cliquer(bouton(frm.getBar(), mode));
        clic(page, x, y);
        for (java.util.List<? extends ComposantMct> l : new java.util.List[]{page.getListeOperation(),
                    page.getListeEvenement(), page.getListeExtrat(), page.getListeCommentaire()}) {
            for (ComposantMct c : l) {
                if (c.getX() == x && c.getY() == y) {
                    return (T) c;
                }
            }
        }
        throw new AssertionError(mode + " not placed");
    }

    /**
     * Drags with the left button in link mode from the first point to the second, then returns to
     * selection mode so that the next click selects.
     */
    private void lier(int x1, int y1, int x2, int y2) {
        cliquer(bouton(frm.getBar(), "Lien"));
        souris(page, MouseEvent.BUTTON1, x1, y1, x2, y2);
        cliquer(bouton(frm.getBar(), "Mode selection"));
    }

    /**
     * Builds a new popup on the page for each call. Its item is clicked through plusTard while the
     * test waits with attendre, because Supprimer and Propriete open a dialog that the caller then
     * answers with repondre or dialogue.
     */
    private void menu(final String item) {
        final MenuPopPageMCT menu = new MenuPopPageMCT(page);
        plusTard(new Runnable() {
            public void run() {
                bouton(menu, item).doClick();
            }
        });
        attendre();
    }

    @Test
    public void chaqueModePlaceSonElementPuisRevientALaSelection() {
        // Elements are placed 120 pixels apart so that no click lands on one already placed.
        int x = 20;
        for (String[] mode : MODES) {
            ComposantMct c = placer(mode[0], x, 60);
            assertEquals(mode[0], mode[1], c.getClass().getName());
            assertTrue(c.isSelected());
            assertEquals(Parametre.E_SELECTION, frm.getBar().getEtat());
            assertTrue(frm.getBar().getjBtSelection().isSelected());
            x += 120;
        }
        assertEquals(1, page.getListeOperation().size());
        assertEquals(1, page.getListeEvenement().size());
        assertEquals(11, page.getListeExtrat().size());
        assertEquals(2, page.getListeCommentaire().size());
        assertEquals(1, frame.getOperationNode().getChildCount());
        assertEquals(1, frame.getEvenementNode().getChildCount());
        assertEquals(1, frame.getActeurNode().getChildCount());
        // Placing elements marks the project as modified, which shows as a trailing * on its
        // explorer node.
        assertTrue(frame.isModifier());
        assertEquals("Nouveau MCT*", frame.getNode().toString());
    }

    @Test
    public void selectionnerDeplacerEtMasquerLesTaches() {
        Evenement evt = placer("Evenement", 300, 40);
        Operation op = placer("Opération", 40, 40);
        // The link goes from a point inside the event to a point inside the operation.
        lier(310, 50, 60, 80);
        clic(page, 310, 50);
        assertSame(evt, page.getEvtSel());
        assertTrue(evt.isSelected());
        assertFalse(op.isSelected());
        // A click on empty page clears the selection.
        clic(page, 700, 700);
        assertNull(page.getEvtSel());
        assertFalse(evt.isSelected());

        Lien lien = page.getListeLien().get(0);
        int[] milieu = milieu(evt, op);
        // Dragging the event by (100, 200) moves it from (300, 40) to (400, 240). The link's
        // midpoint moves with it, so the old midpoint no longer hits the link and the new one
        // does.
        souris(page, MouseEvent.BUTTON1, 310, 50, 410, 250);
        assertEquals(400, evt.getX());
        assertEquals(240, evt.getY());
        assertFalse(lien.isSelected(milieu[0], milieu[1]));
        milieu = milieu(evt, op);
        assertTrue(lien.isSelected(milieu[0], milieu[1]));

        // Clicking the task box toggles its detail: while hidden it shows an empty name, and a
        // second click brings back Tâche.
        clic(page, op.getTache().getX() + 3, op.getTache().getY() + 3);
        assertFalse(op.getTache().isAfficheDetail());
        assertEquals("", op.getTache().getNom());
        clic(page, op.getTache().getX() + 3, op.getTache().getY() + 3);
        assertEquals("Tâche", op.getTache().getNom());

        Regle emission = op.getRegle().getListeRegle().get(0);
        // A click on a rule selects its operation on the page and the rule inside that operation.
        clic(page, emission.getX() + 5, emission.getY() + 5);
        assertSame(op, page.getOpSel());
        assertSame(emission, op.getCompSel());
        assertTrue(emission.isSelected());
    }

    /**
     * Returns the midpoint of the two centres, using integer division: centres (100, 50) and (300,
     * 150) give (200, 100), the middle of a straight link between them.
     */
    private static int[] milieu(ComposantMct a, ComposantMct b) {
        return new int[]{(a.getX() + a.getWidth() / 2 + b.getX() + b.getWidth() / 2) / 2,
            (a.getY() + a.getHeight() / 2 + b.getY() + b.getHeight() / 2) / 2};
    }

    @Test
    public void laGrilleSeMontreEtSeCache() {
        JToggleButton grille = null;
        // Takes the first toggle button in the main toolbar that has no tooltip as the grid
        // button; the loop asks trouver for index 0, 1, 2 and so on until one fits.
        for (int i = 0; grille == null; i++) {
            JToggleButton b = trouver(frm.getBar().getBarPrincipale(), JToggleButton.class, i);
            grille = b.getToolTipText() == null ? b : null;
        }
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        page.paint(image.getGraphics());
        // Pixel (40, 5) is not white while the grid is drawn and is white once the grid is hidden.
        // The mask drops the alpha byte returned by getRGB.
        assertNotEquals(0xFFFFFF, image.getRGB(40, 5) & 0xFFFFFF);
        cliquer(grille);
        assertFalse(frm.getBar().isAfficheGrille());
        page.paint(image.getGraphics());
        assertEquals(0xFFFFFF, image.getRGB(40, 5) & 0xFFFFFF);
    }

    @Test
    public void lierDeuxElementsEtRienDAutre() {
        Evenement evt = placer("Evenement", 300, 40);
        Operation op = placer("Opération", 40, 40);
        Commentaire com = placer("Commentaire", 300, 300);
        lier(310, 50, 60, 80);
        assertEquals(1, page.getListeLien().size());
        // The link keeps the direction of the drag: the event is the source and the operation the
        // destination.
        assertSame(evt, page.getListeLien().get(0).getSource());
        assertSame(op, page.getListeLien().get(0).getDestination());

        Regle emission = op.getRegle().getListeRegle().get(0);
        // A rule can be the source of a link, here to the event.
        lier(emission.getX() + 5, emission.getY() + 5, 310, 50);
        assertSame(emission, page.getListeLien().get(1).getSource());
        assertSame(evt, page.getListeLien().get(1).getDestination());

        // Dragging from the comment makes a comment link, not a Lien.
        lier(310, 310, 310, 50);
        assertEquals(1, page.getListeLienCommentaire().size());
        assertSame(com, page.getListeLienCommentaire().get(0).getSource());

        // None of these four drags adds a link: from empty page, to empty page, within the same
        // event, and from the operation's rule to its own task. The counts therefore stay at 2 and
        // 1.
        lier(700, 700, 310, 50);
        lier(310, 50, 700, 700);
        lier(310, 50, 320, 52);
        lier(emission.getX() + 5, emission.getY() + 5, op.getX() + 20, op.getTache().getY() + 5);
        assertEquals(2, page.getListeLien().size());
        assertEquals(1, page.getListeLienCommentaire().size());
    }

    @Test
    public void leClicDroitOuvreLeMenuDeLaPage() {
        Evenement evt = placer("Evenement", 300, 40);
        clic(page, 700, 700);
        // Pressing and releasing the right button on the event selects it and shows the page menu
        // in the window's layered pane.
        souris(page, MouseEvent.BUTTON3, 310, 50, 310, 50);
        assertSame(evt, page.getEvtSel());
        MenuPopPageMCT menu = trouver(frm.getLayeredPane(), MenuPopPageMCT.class, 0);
        assertTrue(menu != null && menu.isShowing());
    }

    @Test
    public void supprimerRetireLElementSesLiensEtSonNoeudApresLeOui() {
        Evenement evt = placer("Evenement", 300, 40);
        Operation op = placer("Opération", 40, 40);
        Regle emission = op.getRegle().getListeRegle().get(0);
        lier(emission.getX() + 5, emission.getY() + 5, 310, 50);
        lier(310, 50, 60, 80);
        // The click at (60, 80) selects the operation, which is what the delete acts on.
        clic(page, 60, 80);

        menu("Supprimer");
        // Answering No to the confirmation keeps the operation.
        repondre(JOptionPane.NO_OPTION);
        assertEquals(1, page.getListeOperation().size());

        menu("Supprimer");
        repondre(JOptionPane.YES_OPTION);
        // After Yes, the operation, the link from its rule, the link to it and its explorer node
        // are all gone, while the event stays and is deselected.
        assertTrue(page.getListeOperation().isEmpty());
        assertTrue(page.getListeLien().isEmpty());
        assertEquals(0, frame.getOperationNode().getChildCount());
        assertEquals(1, page.getListeEvenement().size());
        assertFalse(evt.isSelected());
    }

    @Test
    public void copierCollerAjouteDesCopiesDecalees() {
        Operation op = placer("Opération", 40, 40);
        menu("Copier");
        menu("Coller");
        menu("Coller");
        assertEquals(3, page.getListeOperation().size());
        Operation copie = page.getListeOperation().get(1);
        assertNotSame(op, copie);
        assertNotSame(op.getRegle(), copie.getRegle());
        // The first copy is offset by 20 from (40, 40) and has its own rule, not the original's.
        assertEquals(60, copie.getX());
        assertEquals(60, copie.getY());
        assertEquals(3, frame.getOperationNode().getChildCount());
    }

    @Test
    public void proprieteOuvreLaBoiteDeCeQuiEstSelectionne() {
        Operation op = placer("Opération", 40, 40);
        // Each case is a click point and the expected dialog title: the operation body, a point 5
        // pixels into its root rule, and empty page for the diagram's own properties.
        String[][] cas = {{"60", "50", "Propriété opération"}, {"45", "" + (op.getRegle().getY() + 5), "Propriété règle"},
            {"700", "700", "Propriété MCT"}};
        for (String[] c : cas) {
            clic(page, Integer.parseInt(c[0]), Integer.parseInt(c[1]));
            menu("Propriete");
            JDialog d = dialogue();
            assertEquals(c[2], d.getTitle());
            cliquer(bouton(d, "Annuler"));
        }
    }

    @Test
    public void lExplorateurSelectionneEtOuvreLaBoite() {
        Operation op = placer("Opération", 40, 40);
        clic(page, 700, 700);
        final JTree tree = frm.getExplorer().getTree();
        final int ligne = 3;
        // Row 3 of the explorer tree holds the operation, which this assert checks before the
        // clicks.
        assertEquals(op.getNom(), tree.getPathForRow(ligne).getLastPathComponent().toString());
        // A single click and then a double click are sent as MOUSE_CLICKED events with click
        // counts 1 and 2. They run inside plusTard because the double click opens the operation's
        // dialog, which dialogue then returns.
        plusTard(new Runnable() {
            public void run() {
                tree.setSelectionRow(ligne);
                java.awt.Rectangle r = tree.getRowBounds(ligne);
                tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 5, r.y + 5, 1, false));
                tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 5, r.y + 5, 2, false));
            }
        });
        JDialog d = dialogue();
        assertTrue(op.isSelected());
        assertEquals("Propriété opération", d.getTitle());
        cliquer(bouton(d, "Annuler"));
    }

    @Test
    public void chaqueElementEtLienRevientApresEnregistrerEtOuvrir() {
        for (int i = 0; i < MODES.length; i++) {
            // Element i goes to x = 20 + 120i, with y alternating between 60 and 210. So i = 0 is
            // the operation at (20, 60), i = 1 the event at (140, 210) and i = 4 the post-it at
            // (500, 60).
            placer(MODES[i][0], 20 + 120 * i, 60 + 150 * (i % 2));
        }
        // Dragging from the event to the operation makes one Lien; dragging from the post-it to
        // the event makes one comment link.
        lier(145, 215, 25, 65);
        lier(505, 65, 145, 215);
        plusTard(new Runnable() {
            public void run() {
                frm.enregistrer();
            }
        });
        File f = new File(dossier.getRoot(), "tout.mct");
        // The save dialog is answered with a file in the temporary folder, and the frame is closed
        // before the same file is opened again.
        choisirFichier(f);
        edt(new Runnable() {
            public void run() {
                frame.doDefaultCloseAction();
            }
        });
        plusTard(new Runnable() {
            public void run() {
                frm.ouvrir();
            }
        });
        choisirFichier(f);
        // Polls every 50 ms, up to 100 times, until the selected frame's path is the opened file.
        for (int i = 0; i < 100 && !frm.getSelectProjet().getFrame().getChemin().equals(f.getAbsolutePath()); i++) {
            pause(50);
        }
        PageMCT lue = frm.getPage();
        assertNotSame(page, lue);
        StringBuilder avant = new StringBuilder(), apres = new StringBuilder();
        // Both pages are reduced to class names and coordinates in list order, followed by the
        // link and comment-link counts, so equal strings mean every element came back in the same
        // place.
        for (PageMCT p : new PageMCT[]{page, lue}) {
            StringBuilder s = p == page ? avant : apres;
            for (java.util.List<? extends ComposantMct> l : new java.util.List[]{p.getListeOperation(),
                        p.getListeEvenement(), p.getListeExtrat(), p.getListeCommentaire()}) {
                for (ComposantMct c : l) {
                    s.append(c.getClass().getName()).append(c.getX()).append(',').append(c.getY()).append(';');
                }
            }
            s.append(p.getListeLien().size()).append(p.getListeLienCommentaire().size());
        }
        assertEquals(avant.toString(), apres.toString());
        // The ending 11 is one Lien followed by one comment link.
        assertTrue(apres.toString().endsWith("11"));
        assertTrue(lue.getListeLienCommentaire().get(0).getSource() instanceof PostIt);
    }

    /**
     * The rules of an operation share its width in proportion to their texts, side by side, so
     * that no text overlaps another.
     */
    @Test
    public void lesReglesDUneOperationNeSeChevauchentPas() {
        Operation op = placer("Opération", 40, 40);
        Regle racine = op.getRegle();
        String[] noms = {"Commande acceptée", "Refus", "Client inconnu"};
        // The root's sub-rules are replaced by three named rules, and Refus gets a sub-rule of its
        // own.
        racine.getListeRegle().clear();
        for (String n : noms) {
            Regle r = new Regle(0, 0, 1, 1);
            r.setNom(n);
            racine.getListeRegle().add(r);
        }
        Regle sous = new Regle(0, 0, 1, 1);
        sous.setNom("Relance");
        racine.getListeRegle().get(1).getListeRegle().add(sous);
        clic(page, 700, 700);
        // Rule widths are checked against the page's font metrics for Parametre.font.
        java.awt.FontMetrics fm = page.getGraphics().getFontMetrics(Parametre.font);
        int fin = op.getX();
        // Each rule starts where the previous one ends, at the root's y, and is at least as wide
        // as its text; the last must end within the operation.
        for (Regle r : racine.getListeRegle()) {
            assertEquals(fin, r.getX());
            assertEquals(racine.getY(), r.getY());
            assertTrue(r.getWidth() >= fm.stringWidth(r.getNom()));
            fin = r.getX() + r.getWidth();
        }
        assertTrue(fin <= op.getX() + op.getWidth());
        // The sub-rule sits below its parent and inside the operation's height.
        assertTrue(sous.getY() > racine.getListeRegle().get(1).getY());
        assertTrue(op.getY() + op.getHeight() >= sous.getY() + sous.getHeight());
    }

    @Test
    public void uneSynchroSelectionneeSeDessineEnRouge() {
        Operation op = placer("Opération", 40, 40);
        op.getSynchro().setSelected(true);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        op.paint(image.createGraphics());
        // The pixel at the operation's top centre must be pure red once the synchronisation is
        // selected.
        assertEquals(0xFF0000, image.getRGB(op.getX() + op.getWidth() / 2, op.getY()) & 0xFFFFFF);
    }

    @Test
    public void unLienSeSelectionneSurSonTraitSeulement() {
        Evenement evt = placer("Evenement", 40, 300);
        Evenement autre = placer("Evenement", 400, 300);
        lier(50, 310, 410, 310);
        Lien lien = page.getListeLien().get(0);
        // Both events are placed at y 300, so the link runs horizontally along the events' middle
        // height.
        int y = evt.getY() + evt.getHeight() / 2;
        assertTrue(lien.isSelected(250, y + 2));
        assertFalse(lien.isSelected(250, y + 8));
        assertFalse(lien.isSelected(autre.getX() + autre.getWidth() + 40, y));
        clic(page, 250, y);
        assertSame(lien, page.getLienSel());
        // A comment link between the same elements is hit on the same line.
        assertTrue(new LienCommentaire(evt, autre).isSelected(250, y));
    }
}
