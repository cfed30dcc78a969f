/*
 * Each instance is one MCT diagram window: it shows a PageMCT in a scroll pane, adds a project
 * node with operation, event and actor groups to the main window's explorer tree, and handles
 * open, save, save-as, image export and print. Every save path goes through sauvegarderFlux, whose
 * writeObject order sets the file layout, and the save methods change chemin, nomMCT and the
 * unsaved flag only when it returns true. Opening loads into a fresh project frame through
 * ThreadOuvrir. Activation makes this frame's Projet the main window's current one and refreshes
 * preferences and title.
 */
package formes;

import WelsaTor.NodeProject;
import WelsaTor.NodeRootActeur;
import WelsaTor.NodeRootEvenement;
import WelsaTor.NodeRootOperation;

import Outils.Config;
import Outils.Parametre;
import Outils.Setting;

import ihm.Jmct;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.filechooser.FileNameExtensionFilter;

import jmct.Acteur;
import jmct.ProprietesMCT;

import mythread.ThreadImprimer;
import mythread.ThreadOuvrir;

public class JMCTInternalForme extends JMCTAbstractInternalFrame implements FormAction {

    /**
     * Main window, used for dialogs, the explorer tree, the window title, the cursor and the last
     * used directory.
     */
    Jmct frm;
    public PageMCT page; // La page du MCT
    String chemin; // Le chemin du MCT
    String nomMCT;
    boolean modifier;// indique s'il y a une modification qui n'est pas enregistrée
    NodeProject node; //Le noeud dans l'arbre de la fenêtre
    NodeRootOperation operationNode; // Le noeud du groupe des opérations
    NodeRootActeur  acteurNode; // Le noeud des groupe des acteurs
    NodeRootEvenement evenementNode; // Le noeud des groupe des evenements
    boolean activer;// Indique si la fenêtre en cour est utilisée
    /**
     * Preferences, written into the file right after the page properties and reloaded each time
     * this frame is activated.
     */
    private Config config;
    /**
     * Set from outside through setProjet; until then activation hands null to the main window.
     */
    Projet projet; // Le projet la fenètre

    /**
     * A new frame starts as "Nouveau MCT" with an empty path; an empty path is what makes
     * enregistrer ask for a file name.
     */
    public JMCTInternalForme(Jmct frm) {
        this.frm = frm;
        page = new PageMCT(frm, frm.getBar(), this);
        nomMCT = "Nouveau MCT";
        chemin = "";
        modifier = false;
        config = new Config();

        // associatioon de la page à la fenêtre interne
        JScrollPane sc = new JScrollPane();
        sc.setViewportView(page);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(sc, BorderLayout.CENTER);

        // The tree node takes the name given here; later changes to nomMCT do not rename it in
        // this class.
        node = new NodeProject(this, nomMCT);
        operationNode = new NodeRootOperation("Opérations");
        acteurNode = new NodeRootActeur("Acteurs");
        evenementNode = new NodeRootEvenement("Evenement");

        // Children are added as operations, events, then actors, which fixes their order under the
        // project node.
        node.add(operationNode);
        node.add(evenementNode);
        node.add(acteurNode);
        // The node is attached to the explorer root, then the tree is refreshed and expanded so it
        // shows at once.
        this.frm.getExplorer().getRacine().add(node);

        activer = true;
        this.frm.getExplorer().getTree().updateUI();
        this.frm.getExplorer().expandAll();

        // OperationP.png is used while the frame is open and Operation.png while it is iconified,
        // as the listener below switches them.
        setFrameIcon(new ImageIcon(getClass().getResource("/Images/OperationP.png")));

        addInternalFrameListener(new InternalFrameListener() {

            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameIconified(InternalFrameEvent e) {
                setFrameIcon(new ImageIcon(getClass().getResource("/Images/Operation.png")));
            }

            @Override
            public void internalFrameDeiconified(InternalFrameEvent e) {
                setFrameIcon(new ImageIcon(getClass().getResource("/Images/OperationP.png")));
            }

            @Override
            public void internalFrameActivated(InternalFrameEvent e) {

                // On activation: focus the page, make this frame's project the main one, bring it
                // to the front, reload preferences and show the path in the main title (blank for
                // a never saved diagram).
                getPage().requestFocus();
                getFrm().setMainProject(getProjet());
                toFront();


                //initalisation des préférences
                config.initierParametre();
                getFrm().setTitle("JMCT :" + getChemin());
                // liberation de la mémoire
                System.gc();

            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });

    }

    public NodeRootActeur getActeurNode() {
        return acteurNode;
    }

    public String getChemin() {
        return chemin;
    }

    public NodeRootEvenement getEvenementNode() {
        return evenementNode;
    }

    public Jmct getFrm() {
        return frm;
    }

    public void setProjet(Projet projet) {
        this.projet = projet;
    }

    public Projet getProjet() {
        return projet;
    }

    public boolean isActiver() {
        return activer;
    }

    public boolean isModifier() {
        return modifier;
    }

    public NodeProject getNode() {
        return node;
    }

    public String getNomMCT() {
        return nomMCT;
    }

    public NodeRootOperation getOperationNode() {
        return operationNode;
    }

    public PageMCT getPage() {
        return page;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Same preference reload that activation performs.
     */
    public void initialiserParametre() {
        getConfig().initierParametre();
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setChemin(String chemin) {
        this.chemin = chemin;
    }

    public void setModifier(boolean modifier) {
        this.modifier = modifier;
    }

    public void setActiver(boolean activer) {
        this.activer = activer;
    }

    public void setNomMCT(String nomMCT) {
        this.nomMCT = nomMCT;
    }

    /**
     * Cette methode consiste à insérer les noeuds Opération dans l'arbre
     */
    public void insererOperationsTree() {
        // Adds one explorer node per operation, in list order.
        for (int i = 0; i < getPage().getListeOperation().size(); i++) {
            getFrm().getExplorer().ajouterNode(this, getPage().getListeOperation().get(i));
        }

    }

    /**
     * Cette methode consiste à insérer les noeuds Evenement dans l'arbre.
     */
    public void insererEventsTree() {
        // Adds one explorer node per event, in list order.
        for (int i = 0; i < getPage().getListeEvenement().size(); i++) {
            getFrm().getExplorer().ajouterNode(this, getPage().getListeEvenement().get(i));
        }

    }

    /**
     * Cette methode consiste à insérer les noeuds Acteur dans l'arbre.
     */
    public void insererActeursTree() {
        // The extra list can hold more than actors; only Acteur items get a node, others are
        // skipped.
        for (int i = 0; i < getPage().getListeExtrat().size(); i++) {
            if (getPage().getListeExtrat().get(i) instanceof Acteur) {
                getFrm().getExplorer().ajouterNode(this, (Acteur) getPage().getListeExtrat().get(i));
            }
        }

    }

    /**
     * Writes the diagram to nomFichier and returns true on success; on IOException it shows an
     * error dialog and returns false.
     */
    public boolean sauvegarderFlux(String nomFichier) {
        FileOutputStream fichier = null;
        try {

            // m-j des param
            getConfig().saveParametre();

            // l'ouverture du fichier
            fichier = new FileOutputStream(nomFichier);

            //une initialisation du flux d'écriture
            ObjectOutputStream oos = new ObjectOutputStream(fichier);

            //Serialiser les objets
            oos.writeObject(getPage().getPropriete());

            // Préférence
            oos.writeObject(getConfig());

            oos.writeObject(getPage().getListeOperation());
            oos.writeObject(getPage().getListeEvenement());
            oos.writeObject(getPage().getListeExtrat());
            oos.writeObject(getPage().getListeCommentaire());

            oos.writeObject(getPage().getListeLien());
            oos.writeObject(getPage().getListeLienCommentaire());


            // l'écriture de fichier
            oos.flush();
            // la fermteture du fichier
            oos.close();

        } catch (IOException e) {
            // The main window cursor goes back to default on both the failure and the success
            // path.
            getFrm().setCursor(Cursor.DEFAULT_CURSOR);
            JOptionPane.showMessageDialog(this, " Une exception est survenue lors de l'ouveture \n" + e.toString(), "Exceptions", JOptionPane.ERROR_MESSAGE);
            return false;
        } finally {
            // fermé aussi quand l'écriture échoue
            if (fichier != null) {
                try {
                    fichier.close();
                } catch (IOException e) {
                }
            }
        }
        getFrm().setCursor(Cursor.DEFAULT_CURSOR);

        return true;
    }

    /**
     * Cette methode sert à ouvrure un MCT(fonction ouvrir).
     */
    public void ouvrir() {
        // Asks for a .mct file and opens it in a new project frame, or brings forward the frame
        // already showing it.
        String nameFile;
        String pathFile;

        JFileChooser fileCh = new JFileChooser();

        FileNameExtensionFilter filtre = new FileNameExtensionFilter("Fichier mct", "mct");
        fileCh.setFileFilter(filtre);
        // A blank last directory leaves the chooser at its default folder.
        if (getFrm().getDernierChemin().trim().length() != 0) {
            fileCh.setCurrentDirectory(new File(getFrm().getDernierChemin()));
        }
        if (fileCh.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File fil = new File(fileCh.getSelectedFile().getAbsolutePath());
            // A typed name may not exist, so existence is checked before anything is created.
            if (fil.exists()) {
                nameFile = fileCh.getSelectedFile().getName();
                pathFile = fileCh.getSelectedFile().getAbsolutePath();

                // vérifier que le fichier n'est pas déja ouvert si oui le sélectionner
                JMCTInternalForme intF = getFrm().getFormeDesk(pathFile);

                if (intF != null) {

                    JOptionPane.showMessageDialog(getFrm(), "Le MCT : \" " + nameFile + " \" est déja ouvert !");
                    intF.setActiver(true);
                    try {
                        intF.setIcon(false);
                        intF.toFront();
                    } catch (PropertyVetoException ex) {
                        Logger.getLogger(JMCTInternalForme.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else {

                    // Loading goes into the newly created and selected project frame, not into
                    // this one, so the current diagram stays as it is.
                    getFrm().nouveauProjet();
                    JMCTInternalForme intFC = getFrm().getSelectProjet().getFrame();
                    intFC.setActiver(true);
                    try {
                        intFC.setIcon(false);
                        intFC.toFront();
                        intFC.setVisible(true);
                        
                    } catch (PropertyVetoException ex) {
                        Logger.getLogger(JMCTInternalForme.class.getName()).log(Level.SEVERE, null, ex);

                    }

                    new ThreadOuvrir(getFrm(), pathFile, nameFile, intFC).execute();
                }
            } else {
                JOptionPane.showMessageDialog(getFrm(), "Le fichier n'existe pas ");
            }
        }
    }

    /**
     * Cette methode sert à enregistrer le MCT courant.
     */
    public void enregistrer() {
        // Saves to the known path, or asks for one when chemin is empty, then counts toward the
        // donation reminder.
        if (chemin.length() == 0) {
            JFileChooser fileCh = new JFileChooser();
            FileNameExtensionFilter filtre = new FileNameExtensionFilter("Fichier MCT", "mct");
            fileCh.setFileFilter(filtre);
            if (getFrm().getDernierChemin().trim().length() != 0) {
                fileCh.setCurrentDirectory(new File(getFrm().getDernierChemin()));
            }
            if (fileCh.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                // Existence is tested on the name prefixNom returns, which is also the name that
                // gets written.
                File fil = new File(getFrm().prefixNom(fileCh.getSelectedFile().getAbsolutePath()));
                if (!fil.exists()) {
                    String nomFile = fileCh.getSelectedFile().getAbsolutePath();

                    // Prefixer les op et evt

                    nomFile = getFrm().prefixNom(nomFile);

                    // ajouter les propert qui doit etre avant la sauvegarde
                    getPage().getPropriete().addNwModification(Setting.developpeur, "Création");

                    // The path, title and unsaved flag change only when the file was written.
                    if (sauvegarderFlux(nomFile)) {
                        chemin = nomFile;
                        nomMCT = new File(nomFile).getName();
                        getFrm().setDernierChemin(chemin);
                        frm.setTitle("JMCT : " + chemin);
                        setTitle(nomMCT);
                        setModifier(false);
                    }
                } else {
                    // Any answer but Yes leaves the diagram unsaved and the path unchanged.
                    if (JOptionPane.showConfirmDialog(this, "Le fichier existe.\n Voulez vous le remplacer ?", "Enregistrer ", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {

                        getPage().getPropriete().addNwModification(Setting.developpeur, "Création");

                        if (sauvegarderFlux(fil.getAbsolutePath())) {
                            chemin = fil.getAbsolutePath();
                            nomMCT = fil.getName();
                            getFrm().setDernierChemin(chemin);
                            getFrm().setTitle("JMCT : " + chemin);


                            setModifier(false);
                        }
                    }
                }
            }
        } else {


            // Already saved: records a modification with the one-argument form and overwrites the
            // same file.
            getPage().getPropriete().addNwModification(Setting.developpeur);
            if (sauvegarderFlux(chemin)) {
                setTitle("JMCT : " + nomMCT);
                setModifier(false);
            }

        }

        // Affiche périodiquement une fenêtre de rappel de don
        if (Setting.afficherDonation < 18) {
            Setting.afficherDonation++;
        } else {

            new FormeRappelDonation(frm, true).setVisible(true);
            Setting.afficherDonation = 0;
        }

    }

    /**
     * Cette methode sert à enregistrer le MCT courant. sous un
     * autre nom(fonction enregistrer sous).
     */
    public void enregistrerSous() {
        // Always asks for a file; unlike enregistrer the chosen name is not passed through
        // prefixNom.
        JFileChooser fileCh = new JFileChooser();
        FileNameExtensionFilter filtre = new FileNameExtensionFilter("Fichier MCT", "mct");
        fileCh.setFileFilter(filtre);
        if (getFrm().getDernierChemin().trim().length() != 0) {
            fileCh.setCurrentDirectory(new File(getFrm().getDernierChemin()));
        }
        if (fileCh.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            File fil = new File(fileCh.getSelectedFile().getAbsolutePath());
            if (!fil.exists()) {
                String nomFile = fileCh.getSelectedFile().getAbsolutePath();
                // The page gets fresh properties named after the chosen file and the current
                // developer before writing, so the new file starts its own history.
                getPage().setPropriete(new ProprietesMCT(fileCh.getSelectedFile().getName(), Setting.developpeur));
                getPage().getPropriete().addNwModification(Setting.developpeur, "Création");
                if (sauvegarderFlux(nomFile)) {
                    chemin = fileCh.getSelectedFile().getAbsolutePath();
                    nomMCT = fileCh.getSelectedFile().getName();
                    getFrm().setTitle("JMCT : " + chemin);
                    getFrm().setDernierChemin(chemin);
                    setTitle(nomMCT);
                    setModifier(false);
                }
            } else {
                // Declining the overwrite leaves properties, path and title as they were.
                if (JOptionPane.showConfirmDialog(this, "Le fichier existe.\n Voulez vous le remplacer ?", "Enregistrer Sous", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    getPage().setPropriete(new ProprietesMCT(fileCh.getSelectedFile().getName(), Setting.developpeur));
                    getPage().getPropriete().addNwModification(Setting.developpeur, "Création");
                    if (sauvegarderFlux(fileCh.getSelectedFile().getAbsolutePath())) {
                        chemin = fileCh.getSelectedFile().getAbsolutePath();
                        nomMCT = fileCh.getSelectedFile().getName();
                        getFrm().setTitle("JMCT : " + chemin);
                        getFrm().setDernierChemin(chemin);
                        setTitle(nomMCT);
                        setModifier(false);
                    }
                }
            }
        }

    }

    /**
     * Cette methode sert à exporter le MCT en image JPEG.
     */
    public void exporterImage() {
        // Exports the page as an image; writing and format choice are done by
        // Parametre.exporteImage, and the diagram's path and unsaved flag stay unchanged.
        JFileChooser fileCh = new JFileChooser();
        FileNameExtensionFilter filtre = new FileNameExtensionFilter("Fichier JPEG", "jpg", "jpeg", "png");
        fileCh.setFileFilter(filtre);
        if (getFrm().getDernierChemin().trim().length() != 0) {
            fileCh.setCurrentDirectory(new File(getFrm().getDernierChemin()));
        }
        if (fileCh.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            File fil = new File(fileCh.getSelectedFile().getAbsolutePath());
            if (!fil.exists()) {
                String nomFile = fileCh.getSelectedFile().getAbsolutePath();
                Parametre.exporteImage(getPage(), nomFile);
            } else {
                if (JOptionPane.showConfirmDialog(this, "Le fichier existe.\n Voulez vous le remplacer ?", "Exporter en image ", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    String nomFile = fileCh.getSelectedFile().getAbsolutePath();
                    Parametre.exporteImage(getPage(), nomFile);
                }
            }
        }

    }

    /**
     * Cette methode sert à imprimer le MCT.
     * cette methode appelle un Thread responsable de l'impression d'un MCT
     */
    public void imprimer() {

        // Before printing, the frame's preferred size shrinks by 400 and the page is resized to
        // the frame minus 100; a 1000x800 frame gives 600x400 and a 900x700 page.
        setPreferredSize(new Dimension(getWidth() - 400, getHeight() - 400));
        getPage().setSize(new Dimension(getWidth() - 100, getHeight() - 100));
        getPage().repaint();
        // Printing runs in ThreadImprimer with the title "MCT : " plus the diagram name.
        new ThreadImprimer(getFrm(), getPage(), "MCT : " + getNomMCT()).execute();



    }
}
