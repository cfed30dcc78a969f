/*
 * A dialog that edits an Operation together with two objects it reaches through it: its Tache,
 * whose text fills the task area, and its synchro, whose name fills the synchronisation field. The
 * task text lives in one of two places on the Tache depending on isAfficheDetail. The constructor
 * and Valider use the same test, so the text is read from and written to the same place. A
 * successful Valider marks the PageMCT modified and repaints it; Annuler or closing leaves the
 * operation untouched.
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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import jmct.Operation;
import jmct.Tache;

/**
 * Edits an operation's name, its tasks and its synchronisation condition. Valider writes them
 * back, Annuler discards them.
 */
public class FormeOperation extends JDialog {

    private Operation operation;
    private PageMCT page;

    public FormeOperation(Jmct parent, boolean modal, Operation operation, PageMCT page) {
        super(parent, modal);
        // initComponents does not read the operation, so the fields can be assigned after it; the
        // controls are filled last.
        initComponents();
        // Fixed screen position, not relative to the parent.
        setLocation(300, 200);
        this.operation = operation;
        this.page = page;
        // getTache() and getSynchro() must return non-null objects here and in Valider.
        Tache tache = operation.getTache();
        jTFNom.setText(operation.getNom());
        // While the tasks are hidden, the task box keeps them in its saved name.
        jTATaches.setText(tache.isAfficheDetail() ? tache.getNom() : tache.getNomSauvegarde());
        jTFSynchro.setText(operation.getSynchro().getNom());
    }

    private void initComponents() {

        jLabel1 = new JLabel("Nom ");
        jLabel2 = new JLabel("Tâches ");
        jLabel3 = new JLabel("Synchronisation ");
        jTFNom = new JTextField(25);
        jScrollPane1 = new JScrollPane();
        // Five rows by 25 columns gives the preferred size for pack(); extra task lines scroll.
        jTATaches = new JTextArea(5, 25);
        jTFSynchro = new JTextField(25);
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Propriété opération");
        setResizable(false);

        jScrollPane1.setViewportView(jTATaches);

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
        // A label column and a field column holding name, tasks and synchronisation; Annuler and
        // Valider are right-aligned below.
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
                            .addComponent(jTFNom)
                            .addComponent(jScrollPane1)
                            .addComponent(jTFSynchro)))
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
                    .addComponent(jLabel3)
                    .addComponent(jTFSynchro))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap()
        );

        pack();
    }

    /**
     * Writes back onto the operation, its task and its synchro object, all in place.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        // A blank name saves nothing and keeps the dialog open, as for an actor.
        if (jTFNom.getText().trim().length() != 0) {
            Tache tache = operation.getTache();
            operation.setNom(jTFNom.getText());
            // Same test as in the constructor. With details hidden, the area showed
            // getNomSauvegarde(), so the edit goes back through setNomSauvegarde() and the Tache's
            // displayed name is left as it was.
            if (tache.isAfficheDetail()) {
                tache.setNom(jTATaches.getText());
            } else {
                tache.setNomSauvegarde(jTATaches.getText());
            }
            // The synchronisation text is stored as given; only the operation name is checked, so
            // a blank condition is accepted.
            operation.getSynchro().setNom(jTFSynchro.getText());
            page.marquerModifie();
            page.repaint();
            dispose();
        }
    }

    /**
     * No object was touched, so disposing discards the edits.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JScrollPane jScrollPane1;
    private JTextArea jTATaches;
    private JTextField jTFNom;
    private JTextField jTFSynchro;
}
