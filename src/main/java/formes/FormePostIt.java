/*
 * A dialog with a single text area loaded from a PostIt's name. Valider writes a non-blank text
 * back to the same PostIt, then marks the parent's current page modified and repaints it; Annuler
 * or closing the window only dispose.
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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;

import jmct.PostIt;

/**
 * Edits a post-it's text. Valider writes it back, Annuler discards it.
 */
public class FormePostIt extends JDialog {

    /**
     * Parent frame, used in Valider to reach the current page through getPage().
     */
    private Jmct frm;
    private PostIt postIt;

    public FormePostIt(Jmct parent, boolean modal, PostIt postIt) {
        super(parent, modal);
        // initComponents does not read the post-it, so the fields can be assigned after it, before
        // the text area is filled.
        initComponents();
        setLocation(300, 200);
        this.frm = parent;
        this.postIt = postIt;
        jTANom.setText(postIt.getNom());
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        // Six rows by 25 columns sets the preferred size pack() uses; longer text scrolls.
        jTANom = new JTextArea(6, 25);
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Post It");
        setResizable(false);

        jScrollPane1.setViewportView(jTANom);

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
        // The text area spans the full width; the TRAILING group right-aligns Annuler then Valider
        // below it.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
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
        // A blank text saves nothing and keeps the dialog open, as for an actor's name.
        if (jTANom.getText().trim().length() != 0) {
            // The untrimmed text is stored; trim() only decides whether it is blank.
            postIt.setNom(jTANom.getText());
            frm.getPage().marquerModifie();
            frm.getPage().repaint();
            dispose();
        }
    }

    /**
     * Nothing was written to the post-it, so disposing discards the edit.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    private JButton jButton1;
    private JButton jButton2;
    private JScrollPane jScrollPane1;
    private JTextArea jTANom;
}
