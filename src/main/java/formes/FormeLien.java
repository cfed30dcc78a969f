/*
 * A dialog that shows a Lien's label in a text field and its colour on a Nuancier swatch, and on
 * Valider writes both back to the same link. The page is reached through the parent Jmct via
 * getPage() rather than held in a field. It is marked modified and repainted after the write.
 * Subclasses can call masquerEtiquette after construction to hide the label row, leaving only the
 * colour to edit.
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
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import jmct.Lien;

/**
 * Edits a link's label (the letter the synchronisation condition uses) and its colour; shown at
 * the point given. Valider writes them back, Annuler discards them.
 */
public class FormeLien extends JDialog {

    /**
     * Parent frame; Valider uses it to reach the current page.
     */
    private Jmct frm;
    /**
     * Assigned before initComponents, which reads the link's colour for the swatch.
     */
    private Lien lien;

    public FormeLien(Jmct parent, boolean modal, int x, int y, Lien lien) {
        super(parent, modal);
        this.frm = parent;
        this.lien = lien;
        initComponents();
        setLocation(x, y);
        jTFNom.setText(lien.getNom());
    }

    private void initComponents() {

        jLabel1 = new JLabel("Etiquette ");
        jLabel2 = new JLabel("Couleur ");
        jTFNom = new JTextField(12);
        // The swatch starts on the link's colour; its background is read back in Valider.
        jLabCouleur = new Nuancier(lien.getCouleur());
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Propriété lien");
        setResizable(false);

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
        // Hidden components then take no space, so masquerEtiquette can collapse the label row.
        layout.setHonorsVisibility(true);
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
                            .addComponent(jLabCouleur, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)))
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
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(jLabel2)
                    .addComponent(jLabCouleur, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap()
        );

        pack();
    }

    /**
     * A comment link has no label: only its colour is shown.
     */
    protected void masquerEtiquette() {
        // The hidden field still holds the link's name set in the constructor, so Valider writes
        // that same name back unchanged. pack() then shrinks the dialog to the remaining rows.
        jLabel1.setVisible(false);
        jTFNom.setVisible(false);
        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Unlike the other dialogs, there is no blank check here, so an empty label is stored as
        // it is.
        lien.setNom(jTFNom.getText());
        lien.setCouleur(jLabCouleur.getBackground());
        frm.getPage().marquerModifie();
        frm.getPage().repaint();
        dispose();
    }

    /**
     * Closes without writing; the link keeps its old label and colour.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    private JButton jButton1;
    private JButton jButton2;
    private Nuancier jLabCouleur;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JTextField jTFNom;
}
