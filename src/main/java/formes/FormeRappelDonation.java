/*
 * Shows a small dialog asking for a donation, placed relative to the main frame, with two buttons.
 * The donation button calls the frame's faireUnDon and then closes the dialog. Plus tard and the
 * window's close box only close it.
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
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * The reminder shown every 19th save: the donation button hands on to the main frame, Plus tard
 * closes it.
 */
public class FormeRappelDonation extends JDialog {

    /**
     * The main frame, kept for the donation button; its listener reads this field only when the
     * button is clicked.
     */
    Jmct frm;

    public FormeRappelDonation(Jmct parent, boolean modal) {
        super(parent, modal);
        frm = parent;
        initComponents();
        // The dialog is offset 300 px right and 100 px down from the parent's top-left corner, so
        // it follows the main window wherever that window is. A frame at (50, 40) puts the dialog
        // at (350, 140).
        setLocation(parent.getX() + 300, parent.getY() + 100);
    }

    private void initComponents() {

        // The HTML wrapper lets the JLabel break the text over two lines at the line-break tag.
        jLabel1 = new JLabel("<html>JMCT est gratuit.<br>Un don aide à le faire vivre : merci !</html>");
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Faire un don");
        setResizable(false);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/Images/don16.png")));
        jButton1.setText("Faire un don");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The frame runs the donation action first; the dialog is disposed only after
                // faireUnDon returns.
                frm.faireUnDon();
                dispose();
            }
        });

        jButton2.setIcon(new ImageIcon(getClass().getResource("/Images/Cancel.png")));
        jButton2.setText("Plus tard");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jLabel1)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton1)))
                .addContainerGap()
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap()
        );

        pack();
    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
}
