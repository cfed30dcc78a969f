/*
 * A dialog that loads an Evenement's values into its controls and, on Valider, writes them all
 * back onto the same object. The state combo offers five fixed states from Parametre. A listener
 * enables the free-text field only while AUTRE is selected, and the constructor applies the same
 * rule once for the loaded state. The three Nuancier swatches start on the event's fond, cadre and
 * texte colours, and their backgrounds are what Valider stores. A successful Valider marks the
 * owning PageMCT modified and repaints it, while Annuler or closing the window leaves the event
 * untouched.
 */
package formes;

import Outils.Parametre;

import ihm.Jmct;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import jmct.Evenement;

/**
 * Edits an event's name, state (with its own text when AUTRE), colours, shadow and gradient.
 * Valider writes them back, Annuler discards them.
 */
public class FormeEvenement extends JDialog {

    /**
     * Assigned before initComponents, which reads its colours to build the swatches.
     */
    private Evenement evenement;
    private PageMCT page;

    public FormeEvenement(Jmct parent, boolean modal, Evenement evenement, PageMCT page) {
        super(parent, modal);
        this.evenement = evenement;
        this.page = page;
        initComponents();
        // Fixed screen position, not relative to the parent frame.
        setLocation(300, 200);
        jTANom.setText(evenement.getNom());
        // The combo is not editable, so a state that is not one of the five items leaves the first
        // item, Evt_RIEN, selected.
        jCBEtat.setSelectedItem(evenement.getEtat());
        // The free text is loaded even when the state is not AUTRE, so it is still there if the
        // user switches to AUTRE.
        jTFAutre.setText(evenement.getEtatAutre());
        // equals is called on the constant, so a null state leaves the field disabled instead of
        // throwing.
        jTFAutre.setEnabled(Parametre.Evt_AUTRE.equals(evenement.getEtat()));
        jCBOmbre.setSelected(evenement.isOmbre());
        jCBDegradee.setSelected(evenement.isDegradee());
    }

    private void initComponents() {

        jLabel1 = new JLabel("Nom ");
        jLabel2 = new JLabel("Etat ");
        jLabel3 = new JLabel("Fond ");
        jLabel4 = new JLabel("Cadre");
        jLabel7 = new JLabel("Texte  ");
        jScrollPane1 = new JScrollPane();
        // Three rows by 25 columns sets the preferred size used by pack(); longer names scroll.
        jTANom = new JTextArea(3, 25);
        // The items are the Parametre constants themselves, so getSelectedItem returns one of them
        // and the tests against Evt_AUTRE can match.
        jCBEtat = new JComboBox<String>(new String[]{Parametre.Evt_RIEN, Parametre.Evt_CLOS,
            Parametre.Evt_ATTENTE, Parametre.Evt_ENCOURS, Parametre.Evt_AUTRE});
        jTFAutre = new JTextField(12);
        // Each swatch is seeded with the event's current colour; Valider reads its background
        // back.
        jLabFond = new Nuancier(evenement.getClFondEven());
        jLabCadre = new Nuancier(evenement.getClCadreEven());
        jLabString = new Nuancier(evenement.getClStringEven());
        jCBOmbre = new JCheckBox("Ombre");
        jCBDegradee = new JCheckBox("Couleur dégradée ");
        jButton1 = new JButton();
        jButton2 = new JButton();

        // Closing through the window frame disposes without writing, like Annuler.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Propriété événement");
        setResizable(false);

        jScrollPane1.setViewportView(jTANom);

        // The free text is only used for the AUTRE state.
        jCBEtat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Runs when the selection changes: picking AUTRE enables the text field and any
                // other state greys it out.
                jTFAutre.setEnabled(Parametre.Evt_AUTRE.equals(jCBEtat.getSelectedItem()));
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
        // A label column and a field column. The state row puts a 120-pixel combo beside the AUTRE
        // text field, which takes the remaining width. The TRAILING group right-aligns Annuler
        // then Valider.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jScrollPane1)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jCBEtat, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jTFAutre))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabFond, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                .addGap(18)
                                .addComponent(jLabel4)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabCadre, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                .addGap(18)
                                .addComponent(jLabel7)
                                .addComponent(jLabString, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jCBOmbre)
                                .addGap(40)
                                .addComponent(jCBDegradee))))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton1)))
                .addContainerGap()
        );
        // Rows from top to bottom: name, state, colours (CENTER so the 14-pixel swatches line up
        // with their labels), checkboxes, then buttons.
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jScrollPane1))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jCBEtat)
                    .addComponent(jTFAutre))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(jLabel3)
                    .addComponent(jLabFond, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(jLabCadre, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7)
                    .addComponent(jLabString, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jCBOmbre)
                    .addComponent(jCBDegradee))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap()
        );

        pack();
    }

    /**
     * Updates the same Evenement from every control; nothing is written if the name check fails.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        // A blank name saves nothing and keeps the dialog open, as for an actor.
        if (jTANom.getText().trim().length() != 0) {
            // The untrimmed text is stored; trim() only decides whether it is blank.
            evenement.setNom(jTANom.getText());
            // etatAutre is set before the state, since painting AUTRE reads it.
            evenement.setEtatAutre(jTFAutre.getText());
            // The cast holds because the combo holds only Strings. The AUTRE text stored above is
            // saved whatever state is chosen, so a later dialog reloads it at construction.
            evenement.setEtat((String) jCBEtat.getSelectedItem());
            evenement.setClFondEven(jLabFond.getBackground());
            evenement.setClCadreEven(jLabCadre.getBackground());
            evenement.setClStringEven(jLabString.getBackground());
            evenement.setOmbre(jCBOmbre.isSelected());
            evenement.setDegradee(jCBDegradee.isSelected());
            // Flags the page as changed, then redraws it before the dialog closes.
            page.marquerModifie();
            page.repaint();
            dispose();
        }
    }

    /**
     * Nothing has been written to the event, so disposing discards the edits.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    private JButton jButton1;
    private JButton jButton2;
    private JCheckBox jCBDegradee;
    private JCheckBox jCBOmbre;
    private JComboBox<String> jCBEtat;
    private Nuancier jLabCadre;
    private Nuancier jLabFond;
    private Nuancier jLabString;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel7;
    private JScrollPane jScrollPane1;
    private JTextArea jTANom;
    private JTextField jTFAutre;
}
