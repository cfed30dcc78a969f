/*
 * Reads eight serialized objects from a file in the background, then on the event thread appends
 * them to the frame's page. On success it sets up titles, the last path and the explorer tree, and
 * clears the selection and modified flag. If reading or casting fails, it shows a message and
 * disposes the frame.
 */
package mythread;

import Outils.Config;

import formes.JMCTInternalForme;
import formes.PageMCT;

import ihm.Jmct;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import jmct.ComposantMct;
import jmct.Evenement;
import jmct.Lien;
import jmct.LienCommentaire;
import jmct.Operation;
import jmct.ProprietesMCT;

/**
 * Lit un fichier MCT dans l'ordre où JMCTInternalForme.sauvegarderFlux l'écrit, puis le pose
 * sur la page de la fenêtre donnée.
 */
public class ThreadOuvrir extends SwingWorker<Object[], Void> {

    private Jmct frm;
    private String chemin;
    private String nom;
    private JMCTInternalForme frame;

    public ThreadOuvrir(Jmct frm, String chemin, String nom, JMCTInternalForme frame) {
        this.frm = frm;
        this.chemin = chemin;
        this.nom = nom;
        this.frame = frame;
    }

    @Override
    protected Object[] doInBackground() throws Exception {
        // The stream is closed in finally whether reading succeeds or not. A file holding fewer
        // than eight objects makes readObject throw, which get reports in done.
        ObjectInputStream ois = new ObjectInputStream(new FileInputStream(chemin));
        try {
            // The fixed order is: properties, config, operations, events, extras, comments, links,
            // comment links.
            Object[] objets = new Object[8];
            for (int i = 0; i < objets.length; i++) {
                objets[i] = ois.readObject();
            }
            return objets;
        } finally {
            ois.close();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void done() {
        PageMCT page = frame.getPage();
        try {
            Object[] objets = get();
            // The casts rely on that order; an object of the wrong type throws inside this try and
            // ends in the same error dialog.
            page.setPropriete((ProprietesMCT) objets[0]);
            frame.setConfig((Config) objets[1]);
            // addAll appends to whatever the page's lists already hold.
            page.getListeOperation().addAll((ArrayList<Operation>) objets[2]);
            page.getListeEvenement().addAll((ArrayList<Evenement>) objets[3]);
            page.getListeExtrat().addAll((ArrayList<ComposantMct>) objets[4]);
            page.getListeCommentaire().addAll((ArrayList<ComposantMct>) objets[5]);
            page.getListeLien().addAll((ArrayList<Lien>) objets[6]);
            page.getListeLienCommentaire().addAll((ArrayList<LienCommentaire>) objets[7]);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(frm, "Le fichier \" " + nom + " \" n'est pas un MCT lisible.\n" + e.getCause(),
                    "Ouvrir", JOptionPane.ERROR_MESSAGE);
            // On failure the frame is closed and the window state is left unchanged.
            frame.dispose();
            return;
        }
        frame.initialiserParametre();
        frame.setChemin(chemin);
        frame.setNomMCT(nom);
        frame.setTitle(nom);
        frm.setTitle("JMCT : " + chemin);
        frm.setDernierChemin(chemin);
        // The tree nodes are inserted before expandAll, so the new nodes show expanded.
        frame.insererOperationsTree();
        frame.insererEventsTree();
        frame.insererActeursTree();
        frm.getExplorer().expandAll();
        page.setSelectedFalseAll();
        // Cleared last, so loading the file does not count as an unsaved change.
        frame.setModifier(false);
        page.repaint();
    }
}
