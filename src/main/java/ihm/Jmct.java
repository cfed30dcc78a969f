/*
 * Runs the main window: a toolbar on top and a split pane with the explorer on the left and the
 * desktop of diagram frames on the right, starting with one empty project. It keeps the selected
 * project, and most file and print actions pass to that project's internal frame, then refresh the
 * explorer tree. Copy and paste share one serialized byte buffer, so each paste rebuilds fresh
 * objects from it. The last opened path is kept here for other windows to read and set.
 */
package ihm;

import WelsaTor.ExplorerPan;

import formes.BarOutil;
import formes.FormeAbout;
import formes.JMCTInternalForme;
import formes.MyDeskTopPane;
import formes.PageMCT;
import formes.Projet;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.beans.PropertyVetoException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import jmct.ComposantMct;

/**
 * La fenêtre principale de JMCT : la barre d'outils en haut, l'explorateur à gauche et le
 * bureau qui tient les fenêtres des diagrammes.
 */
public class Jmct extends JFrame {

    public static final String ADRESSE_DON = "https://logiciel.example/don";

    private BarOutil bar;
    private ExplorerPan explorer;
    private MyDeskTopPane desk;
    private Projet selectProjet;
    private String dernierChemin = "";
    /**
     * Stays null until the first successful copy, and paste does nothing while it is null. Keeping
     * bytes rather than objects means every paste deserializes new components that share nothing
     * with the originals or with earlier pastes.
     */
    private byte[] pressePapier; // les composants copiés, sérialisés

    /**
     * The order matters: nouveauProjet uses desk and explorer, so the components must exist first.
     */
    public Jmct() {
        initComponents();
        nouveauProjet();
    }

    private void initComponents() {
        bar = new BarOutil(this);
        explorer = new ExplorerPan(this);
        desk = new MyDeskTopPane(this);

        JMenuItem jMIAPropos = new JMenuItem("A propos");
        jMIAPropos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                new FormeAbout(Jmct.this, true).setVisible(true);
            }
        });
        JMenu jMAide = new JMenu("Aide");
        jMAide.add(jMIAPropos);
        JMenuBar jMenuBar1 = new JMenuBar();
        jMenuBar1.add(jMAide);
        setJMenuBar(jMenuBar1);

        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setTitle("JMCT");
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(bar, BorderLayout.NORTH);
        getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, explorer, desk), BorderLayout.CENTER);
        setSize(1000, 700);
    }

    public BarOutil getBar() {
        return bar;
    }

    public ExplorerPan getExplorer() {
        return explorer;
    }

    public Projet getSelectProjet() {
        return selectProjet;
    }

    /**
     * @return la page du diagramme sélectionné
     */
    public PageMCT getPage() {
        // Assumes a selected project exists; the constructor sets one through nouveauProjet before
        // the window is shown.
        return selectProjet.getFrame().getPage();
    }

    /**
     * Le projet devient le projet sélectionné, et le seul projet principal (en gras dans l'arbre).
     */
    public void setMainProject(Projet projet) {
        // Every frame on the desk is cast to JMCTInternalForme. Only the frame belonging to projet
        // gets the flag set to true, and all others get false.
        for (JInternalFrame f : desk.getAllFrames()) {
            ((JMCTInternalForme) f).getProjet().setMainProjet(f == projet.getFrame());
        }
        // Sets the flag even if the project's frame is not on the desk yet. The tree's updateUI
        // then repaints it so the bold node matches.
        projet.setMainProjet(true);
        selectProjet = projet;
        explorer.getTree().updateUI();
    }

    /**
     * Un nouveau diagramme vide, avec son projet, sur le bureau et sélectionné.
     */
    public void nouveauProjet() {
        JMCTInternalForme frame = new JMCTInternalForme(this);
        Projet projet = new Projet(frame);
        frame.setProjet(projet);
        frame.setTitle(frame.getNomMCT());
        // Cascades new frames by 25 px per frame already open, counted before the add. With two
        // frames open, the new one is placed at (50, 50) with a size of 700x450.
        int decalage = 25 * desk.getAllFrames().length;
        frame.setBounds(decalage, decalage, 700, 450);
        desk.add(frame);
        frame.setVisible(true);
        setMainProject(projet);
        // A vetoed selection is ignored; the project is already the main one by this point.
        try {
            frame.setSelected(true);
        } catch (PropertyVetoException ex) {
        }
    }

    public void nouveauMCT() {
        nouveauProjet();
    }

    /**
     * @return la fenêtre ouverte dont le fichier est chemin, ou null
     */
    public JMCTInternalForme getFormeDesk(String chemin) {
        // The first frame whose getChemin equals chemin wins.
        for (JInternalFrame f : desk.getAllFrames()) {
            if (((JMCTInternalForme) f).getChemin().equals(chemin)) {
                return (JMCTInternalForme) f;
            }
        }
        return null;
    }

    public String getDernierChemin() {
        return dernierChemin;
    }

    public void setDernierChemin(String dernierChemin) {
        this.dernierChemin = dernierChemin;
    }

    /**
     * @return le nom de fichier avec l'extension .mct, ajoutée quand elle manque
     */
    public String prefixNom(String nomFichier) {
        // The check ignores case. "plan.MCT" is returned unchanged, "plan" gives "plan.mct" and
        // "plan.txt" gives "plan.txt.mct".
        if (nomFichier.toLowerCase().endsWith(".mct")) {
            return nomFichier;
        }
        return nomFichier + ".mct";
    }

    public void ouvrir() {
        selectProjet.getFrame().ouvrir();
    }

    public void enregistrer() {
        selectProjet.getFrame().enregistrer();
        explorer.getTree().updateUI();
    }

    public void enregistrerSous() {
        selectProjet.getFrame().enregistrerSous();
        explorer.getTree().updateUI();
    }

    public void exporterImage() {
        selectProjet.getFrame().exporterImage();
    }

    public void imprimerMCT() {
        selectProjet.getFrame().imprimer();
    }

    /**
     * Garde une copie des composants sélectionnés de la page courante.
     */
    public void copier() {
        // Collects the selected components in page order. An empty selection still yields a
        // buffer, and pasting it adds nothing.
        ArrayList<ComposantMct> selection = new ArrayList<ComposantMct>();
        for (ComposantMct c : getPage().getComposants()) {
            if (c.isSelected()) {
                selection.add(c);
            }
        }
        try {
            ByteArrayOutputStream flux = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(flux);
            oos.writeObject(selection);
            oos.close();
            // Assigned only after writing succeeds, so on an IOException the previous clipboard is
            // kept.
            pressePapier = flux.toByteArray();
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, e.toString(), "Copier", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Colle sur la page courante de nouvelles copies de ce qui a été copié, décalées.
     */
    @SuppressWarnings("unchecked")
    public void coller() {
        if (pressePapier == null) {
            return;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(pressePapier));
            ArrayList<ComposantMct> copies = (ArrayList<ComposantMct>) ois.readObject();
            // Existing components are deselected before the copies are added.
            getPage().setSelectedFalseAll();
            for (ComposantMct c : copies) {
                // Each copy is shifted by 20 px, so (100, 60) becomes (120, 80). The bytes never
                // change, so pasting twice puts both copies at (120, 80).
                c.setX(c.getX() + 20);
                c.setY(c.getY() + 20);
                getPage().ajouter(c);
            }
            getPage().marquerModifie();
        } catch (Exception e) {
            // If a failure happens partway, the copies already added stay on the page. The repaint
            // below runs in both cases.
            JOptionPane.showMessageDialog(this, e.toString(), "Coller", JOptionPane.ERROR_MESSAGE);
        }
        getPage().repaint();
    }

    /**
     * Ouvre la page des dons dans le navigateur ; sans navigateur, montre son adresse.
     */
    public void faireUnDon() {
        try {
            // Any exception while opening the browser falls through to the dialog that shows the
            // address.
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(ADRESSE_DON));
                return;
            }
        } catch (Exception e) {
        }
        JOptionPane.showMessageDialog(this, "Pour faire un don, rendez-vous sur :\n" + ADRESSE_DON, "Faire un don",
                JOptionPane.INFORMATION_MESSAGE);
    }

    public static void main(String[] args) {
        // The window is built and shown on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new Jmct().setVisible(true);
            }
        });
    }
}
