/*
 * Edits a rule in a dialog: its text and the list of sub-rules under it. The dialog works on a
 * copy held in the sousRegles model, filled from regle.getListeRegle() in the constructor, and
 * Ajouter and Supprimer change only that copy. Valider replaces the rule's text and list, then
 * asks the page to drop links left without an end, marks the diagram modified and repaints it.
 * Annuler or the close box discards every change.
 */
package formes;

import ihm.Jmct;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;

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

import jmct.Regle;

/**
 * Edits a rule's text and its list of sub-rules: Ajouter adds one with the text typed beside it,
 * Supprimer removes the one chosen. Only Valider writes the text and the list back to the rule.
 */
public class FormeRegle extends JDialog {

    /**
     * The rule being edited; it is written only in jButton1ActionPerformed.
     */
    private Regle regle;
    /**
     * The page that holds the rule. After Valider it is used to remove orphaned links, mark the
     * change and repaint.
     */
    private PageMCT page;
    /**
     * Working copy of the sub-rules shown by jLSousRegles. It holds the same Regle objects, in the
     * rule's order, until Valider writes it back.
     */
    private DefaultListModel<Regle> sousRegles = new DefaultListModel<Regle>();

    public FormeRegle(Jmct parent, boolean modal, Regle regle, PageMCT page) {
        super(parent, modal);
        // initComponents uses neither regle nor page, so it may run before they are set. The
        // listeners read them only when a button is clicked.
        initComponents();
        setLocation(300, 200);
        this.regle = regle;
        this.page = page;
        jTFNom.setText(regle.getNom());
        // The sub-rules are copied into the model, so edits leave the rule's own list alone. After
        // removing B from [A, B, C] and pressing Annuler, the rule still has [A, B, C].
        for (Regle r : regle.getListeRegle()) {
            sousRegles.addElement(r);
        }
    }

    private void initComponents() {

        jLabel1 = new JLabel("Texte ");
        jLabel2 = new JLabel("Sous-règles ");
        jTFNom = new JTextField(25);
        jScrollPane1 = new JScrollPane();
        // The JList reads straight from sousRegles, so additions and removals show at once.
        jLSousRegles = new JList<Regle>(sousRegles);
        jTFSousRegle = new JTextField(15);
        jBtAjouter = new JButton("Ajouter");
        jBtSupprimer = new JButton("Supprimer");
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Propriété règle");
        setResizable(false);

        jLSousRegles.setVisibleRowCount(5);
        jScrollPane1.setViewportView(jLSousRegles);

        jBtAjouter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtAjouterActionPerformed(evt);
            }
        });
        jBtSupprimer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtSupprimerActionPerformed(evt);
            }
        });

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
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jTFNom)
                            .addComponent(jScrollPane1)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jTFSousRegle)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jBtAjouter)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jBtSupprimer))))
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
                    .addComponent(jTFNom))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(jScrollPane1))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jTFSousRegle)
                    .addComponent(jBtAjouter)
                    .addComponent(jBtSupprimer))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap()
        );

        pack();
    }

    private void jBtAjouterActionPerformed(ActionEvent evt) {
        // Blank or space-only text adds nothing; any other text is stored untrimmed.
        if (jTFSousRegle.getText().trim().length() != 0) {
            // Each new sub-rule takes the parent rule's position and size; only its text is set
            // here.
            Regle r = new Regle(regle.getX(), regle.getY(), regle.getWidth(), regle.getHeight());
            r.setNom(jTFSousRegle.getText());
            sousRegles.addElement(r);
            // The field is cleared so the next sub-rule can be typed at once.
            jTFSousRegle.setText("");
        }
    }

    private void jBtSupprimerActionPerformed(ActionEvent evt) {
        // With nothing selected the index is -1 and Supprimer does nothing; otherwise only the
        // selected row is removed.
        if (jLSousRegles.getSelectedIndex() != -1) {
            sousRegles.remove(jLSousRegles.getSelectedIndex());
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // A blank text saves nothing and keeps the dialog open, as for an actor.
        if (jTFNom.getText().trim().length() != 0) {
            regle.setNom(jTFNom.getText());
            // A new ArrayList is built from the model's elements in order, so later changes to the
            // model cannot reach the rule. For example, the model [A, C, D] becomes the rule's
            // list [A, C, D].
            regle.setListeRegle(new ArrayList<Regle>(Collections.list(sousRegles.elements())));
            // Runs after the list is replaced, so the page's check for link ends still on the page
            // sees the new sub-rules.
            page.retirerLiensOrphelins();
            // Sets the frame's modified flag and refreshes the tree; repaint then redraws the
            // changed text.
            page.marquerModifie();
            page.repaint();
            dispose();
        }
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Drops every edit, including any sub-rules added or removed.
        this.dispose();
    }

    private JButton jBtAjouter;
    private JButton jBtSupprimer;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JList<Regle> jLSousRegles;
    private JScrollPane jScrollPane1;
    private JTextField jTFNom;
    private JTextField jTFSousRegle;
}
