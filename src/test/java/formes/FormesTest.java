/*
 * Opens each property dialog on elements of a started application's page, fills its fields through
 * saisir and presses its buttons. It then checks what reaches the model objects, the explorer tree
 * and the dialog's own state. Before each test, demarrerJmct puts one operation and one event on
 * the page. Dialog fields are reached by type and index with trouver, and buttons by their label.
 * The last test checks that a blank name is refused.
 */
package formes;

import static ihm.Ihm.*;
import static org.junit.Assert.*;

import ihm.Jmct;

import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import jmct.Commentaire;
import jmct.ComposantMct;
import jmct.Evenement;
import jmct.Lien;
import jmct.LienCommentaire;
import jmct.Operation;
import jmct.PostIt;
import jmct.Regle;

import org.junit.Before;
import org.junit.Test;

/**
 * Each property dialog built as the page menu builds it (not shown), driven through its fields
 * and buttons: Valider writes back, Annuler discards.
 */
public class FormesTest {

    /**
     * The started application window; its selected project's frame holds the explorer nodes that
     * the tests check.
     */
    private Jmct frm;
    private PageMCT page;
    /**
     * The operation and the event placed on the page before each test; the dialogs edit them.
     */
    private Operation op;
    private Evenement evt;

    @Before
    public void demarrerJmct() {
        frm = demarrer();
        page = frm.getPage();
        // The elements are built and added inside edt, as the field edits in saisir are.
        edt(new Runnable() {
            public void run() {
                op = new Operation(40, 40);
                evt = new Evenement(300, 40, 80, 30);
                page.ajouter(op);
                page.ajouter(evt);
            }
        });
    }

    /**
     * Sets the text of any field or area through edt; every typed value in these tests goes
     * through here.
     */
    private static void saisir(final javax.swing.text.JTextComponent champ, final String texte) {
        edt(new Runnable() {
            public void run() {
                champ.setText(texte);
            }
        });
    }

    @Test
    public void operationNomTachesEtSynchronisation() {
        // The first text field is the name, the text area holds the tasks and the second text
        // field the synchronisation. After Valider, the explorer's first operation node shows the
        // new name and the dialog is no longer displayable.
        FormeOperation f = new FormeOperation(frm, true, op, page);
        saisir(trouver(f, JTextField.class, 0), "Recevoir");
        saisir(trouver(f, JTextArea.class, 0), "Vérifier\nFacturer");
        saisir(trouver(f, JTextField.class, 1), "a ET b");
        cliquer(bouton(f, "Valider"));
        assertEquals("Recevoir", op.getNom());
        assertEquals("Vérifier\nFacturer", op.getTache().getNom());
        assertEquals("a ET b", op.getSynchro().getNom());
        assertEquals("Recevoir", frm.getSelectProjet().getFrame().getOperationNode().getChildAt(0).toString());
        assertFalse(f.isDisplayable());

        // A second dialog closed with Annuler leaves the name written by the first.
        f = new FormeOperation(frm, true, op, page);
        saisir(trouver(f, JTextField.class, 0), "Autre");
        cliquer(bouton(f, "Annuler"));
        assertEquals("Recevoir", op.getNom());
    }

    @Test
    public void regleTexteEtSousReglesAjouteesEtRetirees() {
        Regle racine = op.getRegle();
        Regle ancienne = racine.getListeRegle().get(0);
        // Before the dialog opens, a link is added from the root's first sub-rule to the event, so
        // the test can see whether the link goes when that sub-rule is removed.
        page.getListeLien().add(new Lien(ancienne, evt));
        FormeRegle f = new FormeRegle(frm, true, racine, page);
        saisir(trouver(f, JTextField.class, 1), "OK");
        cliquer(bouton(f, "Ajouter"));
        saisir(trouver(f, JTextField.class, 1), "Refus");
        cliquer(bouton(f, "Ajouter"));
        // The list holds the existing sub-rule, then OK and Refus. Removing index 0 leaves [OK,
        // Refus], as the asserts below expect.
        trouver(f, JList.class, 0).setSelectedIndex(0);
        cliquer(bouton(f, "Supprimer"));
        saisir(trouver(f, JTextField.class, 0), "Emission");
        // Until Valider the root still holds its old sub-rule, so the dialog edits its own list
        // and writes it back only on Valider.
        assertSame(ancienne, racine.getListeRegle().get(0));
        cliquer(bouton(f, "Valider"));
        assertEquals("Emission", racine.getNom());
        assertEquals(2, racine.getListeRegle().size());
        assertEquals("OK", racine.getListeRegle().get(0).getNom());
        assertEquals("Refus", racine.getListeRegle().get(1).getNom());
        // the link from the rule removed goes with it
        assertTrue(page.getListeLien().isEmpty());
    }

    @Test
    public void evenementNomEtatCouleursOmbre() {
        FormeEvenement f = new FormeEvenement(frm, true, evt, page);
        saisir(trouver(f, JTextArea.class, 0), "Commande");
        JTextField autre = trouver(f, JTextField.class, 0);
        // The state text field stays disabled until the state combo box is set to AUTRE.
        assertFalse(autre.isEnabled());
        trouver(f, JComboBox.class, 0).setSelectedItem("AUTRE");
        assertTrue(autre.isEnabled());
        saisir(autre, "REÇUE");
        // The background of the first Nuancier is taken as the event's background colour.
        trouver(f, Nuancier.class, 0).setBackground(Color.PINK);
        // The shadow flag is read before the checkbox is clicked, so the assert holds whichever
        // value the event starts with.
        boolean ombre = evt.isOmbre();
        trouver(f, JCheckBox.class, 0).doClick();
        cliquer(bouton(f, "Valider"));
        assertEquals("Commande", evt.getNom());
        assertEquals("AUTRE", evt.getEtat());
        assertEquals("REÇUE", evt.getEtatAutre());
        assertEquals(Color.PINK, evt.getClFondEven());
        assertEquals(ombre, !evt.isOmbre());
    }

    @Test
    public void commentaireEtPostItLeurTexte() {
        Commentaire com = new Commentaire(40, 300, 100, 30);
        FormeCommentaire f = new FormeCommentaire(frm, true, com, 100, 100, page);
        saisir(trouver(f, JTextArea.class, 0), "Voir le\ncontrat");
        // In this dialog it is the second Nuancier that sets the comment's frame colour.
        trouver(f, Nuancier.class, 1).setBackground(Color.BLUE);
        cliquer(bouton(f, "Valider"));
        assertEquals("Voir le\ncontrat", com.getNom());
        assertEquals(Color.BLUE, com.getClCadre());
        // the colour strings follow, so lireCouleur keeps the new colour
        com.lireCouleur();
        assertEquals(Color.BLUE, com.getClCadre());

        PostIt note = new PostIt(40, 400);
        FormePostIt p = new FormePostIt(frm, true, note);
        saisir(trouver(p, JTextArea.class, 0), "A faire");
        cliquer(bouton(p, "Valider"));
        assertEquals("A faire", note.getNom());
    }

    @Test
    public void lienEtiquetteEtCouleurLienDeCommentaireCouleur() {
        Lien lien = new Lien(evt, op);
        FormeLien f = new FormeLien(frm, true, 100, 100, lien);
        // The first text field holds the link's label, and the first Nuancier holds its colour.
        saisir(trouver(f, JTextField.class, 0), "a");
        trouver(f, Nuancier.class, 0).setBackground(Color.GREEN);
        cliquer(bouton(f, "Valider"));
        assertEquals("a", lien.getNom());
        assertEquals(Color.GREEN, lien.getCouleur());

        LienCommentaire lc = new LienCommentaire(evt, op);
        FormeLienCommentaire c = new FormeLienCommentaire(frm, true, lc, 100, 100);
        // The comment link's dialog hides the label field. After Annuler the colour stays at its
        // default, black.
        assertFalse(trouver(c, JTextField.class, 0).isVisible());
        trouver(c, Nuancier.class, 0).setBackground(Color.ORANGE);
        cliquer(bouton(c, "Annuler"));
        assertEquals(Color.BLACK, lc.getCouleur());
    }

    @Test
    public void proprietesDuDiagrammeEtSesModifications() {
        JMCTInternalForme frame = frm.getSelectProjet().getFrame();
        // One modification is given a text and the other only a name. The second list row ends
        // with that name, padded with spaces, and the default text Modification.
        page.getPropriete().addNwModification("alice", "Création");
        page.getPropriete().addNwModification("bob");
        FormeProprieteMCT f = new FormeProprieteMCT(frm, true, page.getPropriete(), frame);
        assertEquals(2, trouver(f, JList.class, 0).getModel().getSize());
        assertTrue(trouver(f, JList.class, 0).getModel().getElementAt(1).toString().endsWith("bob      Modification"));
        saisir(trouver(f, JTextField.class, 0), "Ventes");
        saisir(trouver(f, JTextField.class, 1), "carole");
        cliquer(bouton(f, "Valider"));
        assertEquals("Ventes", page.getPropriete().getNomMCT());
        assertEquals("carole", page.getPropriete().getDeveloppeur());
    }

    @Test
    public void chercherTrouveParUnePartieDuNomEtRendLeChoix() {
        evt.setNom("Commande reçue");
        op.setNom("Traiter la COMMANDE");
        FormeRecherche f = new FormeRecherche(frm, true, page);
        // Matching ignores case and accepts any part of the name: commande finds both Commande
        // reçue and Traiter la COMMANDE, reç finds only the event, and facture finds nothing.
        assertEquals(2, f.chercher("commande").size());
        assertEquals(1, f.chercher("reç").size());
        assertTrue(f.chercher("facture").isEmpty());

        JList<?> resultats = trouver(f, JList.class, 0);
        // Typing in the search field refills the results list without any button: TRAITER leaves
        // one row, the operation.
        saisir(trouver(f, JTextField.class, 0), "TRAITER");
        assertEquals(1, resultats.getModel().getSize());
        resultats.setSelectedIndex(0);
        cliquer(bouton(f, "Valider"));
        assertTrue(f.isResultFermer());
        assertSame(op, f.getObjetSel());

        // Closing with Annuler leaves isResultFermer false and no object chosen.
        f = new FormeRecherche(frm, true, page);
        cliquer(bouton(f, "Annuler"));
        assertFalse(f.isResultFermer());
        assertNull(f.getObjetSel());
    }

    /**
     * As FormeActeur does with an actor's name, an empty name or text is not written back and
     * the dialog stays open.
     */
    @Test
    public void unNomVideNEstPasEcrit() {
        Regle r = op.getRegle().getListeRegle().get(0);
        PostIt note = new PostIt(0, 0);
        Commentaire com = new Commentaire(0, 0, 10, 10);
        // Each dialog is paired by index with the element it edits. The first two take their name
        // from a text field, the other three from a text area.
        JDialog[] formes = {new FormeOperation(frm, true, op, page), new FormeRegle(frm, true, r, page),
            new FormeEvenement(frm, true, evt, page), new FormePostIt(frm, true, note),
            new FormeCommentaire(frm, true, com, 0, 0, page)};
        ComposantMct[] composants = {op, r, evt, note, com};
        for (int i = 0; i < formes.length; i++) {
            String avant = composants[i].getNom();
            javax.swing.text.JTextComponent nom = trouver(formes[i], JTextField.class, 0);
            if (i >= 2) {
                nom = trouver(formes[i], JTextArea.class, 0);
            }
            // Two spaces count as empty, so the name stays and the dialog remains displayable;
            // dispose closes it before the next dialog.
            saisir(nom, "  ");
            cliquer(bouton(formes[i], "Valider"));
            assertEquals(avant, composants[i].getNom());
            assertTrue(formes[i].isDisplayable());
            formes[i].dispose();
        }
    }
}
