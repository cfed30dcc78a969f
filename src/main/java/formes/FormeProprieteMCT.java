/*
 * Shows a diagram's properties in a dialog and lets the user rename the diagram and change its
 * author. The constructor stores the ProprietesMCT and builds the components, then copies the
 * name, author, creation date and the internal frame's path into them; the list of modifications
 * is filled while the components are built. Valider writes the name and author fields straight
 * into that same ProprietesMCT object. Annuler or the close box leaves it as it was.
 */
package formes;

import ihm.Jmct;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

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

import jmct.DeveloppeurModif;
import jmct.ProprietesMCT;

/**
 * Shows a diagram's properties: its name and author (editable), creation date, file path and the
 * modifications that saves added. Valider writes the name and author back.
 */
public class FormeProprieteMCT extends JDialog {

    /**
     * The properties object shown and edited. The dialog writes into it directly, so a caller sees
     * the new name and author as soon as Valider has run.
     */
    private ProprietesMCT propriete;

    public FormeProprieteMCT(Jmct parent, boolean modal, ProprietesMCT propriete, JMCTInternalForme frame) {
        super(parent, modal);
        // Must be set before initComponents, which reads propriete.getListeModif() to fill the
        // list. Swapping the two lines would make that call run on a null field.
        this.propriete = propriete;
        initComponents();
        // The position is a fixed point on the screen, not one relative to the parent frame.
        setLocation(300, 200);
        jTFNom.setText(propriete.getNomMCT());
        jTFDeveloppeur.setText(propriete.getDeveloppeur());
        jLabDate.setText(propriete.getDateCreation());
        // The path comes from the internal frame, not from the properties object, so it shows
        // whatever path that frame reports.
        jLabChemin.setText(frame.getChemin());
    }

    private void initComponents() {

        jLabel1 = new JLabel("Nom ");
        jLabel2 = new JLabel("Auteur ");
        jLabel3 = new JLabel("Création ");
        jLabel4 = new JLabel("Chemin ");
        jLabel5 = new JLabel("Modifications ");
        jTFNom = new JTextField(25);
        jTFDeveloppeur = new JTextField(25);
        jLabDate = new JLabel();
        jLabChemin = new JLabel();
        jScrollPane1 = new JScrollPane();
        // The list is built from an array of the modifications taken when the dialog is built.
        // Modifications added to propriete later do not appear while it is open.
        jLModifs = new JList<DeveloppeurModif>(propriete.getListeModif().toArray(new DeveloppeurModif[0]));
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Propriété MCT");
        // With resizing off, the size stays the one that pack() computes from the preferred sizes
        // at the end of initComponents.
        setResizable(false);

        // Six rows are visible; a longer list scrolls inside jScrollPane1.
        jLModifs.setVisibleRowCount(6);
        jScrollPane1.setViewportView(jLModifs);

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
        // Two columns, with the captions on the left, the values on the right and UNRELATED
        // spacing between them. The button row sits under them, aligned right, with Annuler to the
        // left of Valider.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jTFNom)
                            .addComponent(jTFDeveloppeur)
                            .addComponent(jLabDate)
                            .addComponent(jLabChemin)
                            .addComponent(jScrollPane1)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton1)))
                .addContainerGap()
        );
        // Each row pairs a caption with its value on the text baseline. The Modifications row is
        // top-aligned, so its caption sits level with the top of the list.
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTFNom))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jTFDeveloppeur))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jLabDate))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jLabChemin))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addComponent(jScrollPane1))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap()
        );

        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // A blank name saves nothing and keeps the dialog open, as for an actor.
        if (jTFNom.getText().trim().length() != 0) {
            // Only the name is checked for blank; the author may be left empty. Both are stored
            // untrimmed, so " MCT 1 " is kept with its spaces.
            propriete.setNomMCT(jTFNom.getText());
            propriete.setDeveloppeur(jTFDeveloppeur.getText());
            dispose();
        }
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Closes without writing anything, so any edits in the text fields are lost.
        this.dispose();
    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabChemin;
    private JLabel jLabDate;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    /**
     * Each DeveloppeurModif is shown through its toString, as JList's default renderer does.
     */
    private JList<DeveloppeurModif> jLModifs;
    private JScrollPane jScrollPane1;
    private JTextField jTFDeveloppeur;
    private JTextField jTFNom;
}
