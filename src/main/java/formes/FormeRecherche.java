/*
 * Searches the components of one page by name and lets the user pick one of them. Each change to
 * the text field reruns chercher over page.getComposants() and refills the list model that the
 * JList shows. Valider, or a double click on a row, stores the selected component in objetSel and
 * sets resultFermer before closing, and a caller reads the two getters once the dialog is gone.
 * Annuler and the close box leave resultFermer false and objetSel null.
 */
package formes;

import ihm.Jmct;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jmct.ComposantMct;

/**
 * Finds the elements of a page whose name holds the text typed. Valider, or a double click on a
 * result, closes the dialog on that choice; Annuler closes it on none.
 */
public class FormeRecherche extends JDialog {

    private PageMCT page;
    /**
     * Becomes true only when a result was chosen; it stays false after Annuler or the close box.
     */
    private boolean resultFermer;
    private ComposantMct objetSel;
    /**
     * Backs jLResultats: afficherResultats refills this model, and the JList repaints from the
     * model's events.
     */
    private DefaultListModel<ComposantMct> resultats = new DefaultListModel<ComposantMct>();

    public FormeRecherche(Jmct parent, boolean modal, PageMCT page) {
        super(parent, modal);
        this.page = page;
        initComponents();
        setLocation(300, 200);
        // Fills the list once for the field's starting text, before the user types anything. The
        // field must already exist, so this call comes after initComponents.
        afficherResultats();
    }

    /**
     * @return les opérations, événements, acteurs et commentaires dont le nom contient texte,
     * sans tenir compte de la casse
     */
    public ArrayList<ComposantMct> chercher(String texte) {
        ArrayList<ComposantMct> trouves = new ArrayList<ComposantMct>();
        // The typed text is trimmed and lower-cased, and each name is lower-cased too, so the
        // match ignores case and outer spaces. Typing " Fact " looks for "fact", which the name
        // "Facture" contains.
        String cherche = texte.trim().toLowerCase();
        for (ComposantMct c : page.getComposants()) {
            // Components without a name are skipped rather than compared.
            if (c.getNom() != null && c.getNom().toLowerCase().contains(cherche)) {
                trouves.add(c);
            }
        }
        // The results keep the order of page.getComposants(): operations, events, actors and
        // symbols, then comments and post-its.
        return trouves;
    }

    private void afficherResultats() {
        // The model is cleared first, so each keystroke shows only the matches for the whole
        // current text and results do not pile up.
        resultats.clear();
        for (ComposantMct c : chercher(jTFTexte.getText())) {
            resultats.addElement(c);
        }
    }

    private void initComponents() {

        jLabel1 = new JLabel("Nom ");
        jTFTexte = new JTextField(25);
        jScrollPane1 = new JScrollPane();
        jLResultats = new JList<ComposantMct>(resultats);
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Chercher");
        setResizable(false);

        // All three document events rerun the search, so typing, deleting and pasting each refresh
        // the results at once.
        jTFTexte.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                afficherResultats();
            }

            public void removeUpdate(DocumentEvent e) {
                afficherResultats();
            }

            public void changedUpdate(DocumentEvent e) {
                afficherResultats();
            }
        });

        jLResultats.setVisibleRowCount(8);
        jLResultats.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // A double click acts as Valider; a single click only selects the row.
                if (evt.getClickCount() == 2) {
                    // Null is passed because the handler never reads its event.
                    jButton1ActionPerformed(null);
                }
            }
        });
        jScrollPane1.setViewportView(jLResultats);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/Images/OK.png")));
        jButton1.setText("Valider");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setIcon(new ImageIcon(getClass().getResource("/Images/Cancel.png")));
        jButton2.setText("Annuler");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jTFTexte))
                    .addComponent(jScrollPane1)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton1)))
                .addContainerGap()
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTFTexte))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap()
        );

        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // With no row selected, Valider does nothing and the dialog stays open.
        if (jLResultats.getSelectedValue() != null) {
            objetSel = jLResultats.getSelectedValue();
            resultFermer = true;
            dispose();
        }
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    public boolean isResultFermer() {
        return resultFermer;
    }

    /**
     * Null unless Valider or a double click picked a row.
     */
    public ComposantMct getObjetSel() {
        return objetSel;
    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JList<ComposantMct> jLResultats;
    private JScrollPane jScrollPane1;
    private JTextField jTFTexte;
}
