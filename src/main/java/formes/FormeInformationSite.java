/*
 * A read-only information dialog: fixed text that includes Jmct.ADRESSE_DON sits in a scroll pane
 * above a single OK button that disposes the window.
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

/**
 * Information about the program's site. OK disposes it.
 */
public class FormeInformationSite extends JDialog {

    public FormeInformationSite(Jmct parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Placed 300 pixels right of and 100 below the parent's top-left corner, so the parent
        // must not be null.
        setLocation(parent.getX() + 300, parent.getY() + 100);
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        // Eight rows by 40 columns fixes the preferred size pack() uses; the area is made
        // non-editable below, so its text can be selected but not changed.
        jTextArea1 = new JTextArea(8, 40);
        jButton1 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Informations sur le site");
        setResizable(false);

        jTextArea1.setEditable(false);
        jTextArea1.setText("JMCT dessine les modèles conceptuels des traitements (MERISE).\n\n"
                + "Site : https://logiciel.example\n\nDons : " + Jmct.ADRESSE_DON
                + "\n\nMail : contact@logiciel.example");
        jScrollPane1.setViewportView(jTextArea1);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/Images/OK.png")));
        jButton1.setText("OK");
        // OK and the window frame both just dispose the dialog.
        jButton1.addActionListener(new ActionListener() {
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
                    .addComponent(jScrollPane1)
                    .addComponent(jButton1))
                .addContainerGap()
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jButton1)
                .addContainerGap()
        );

        pack();
    }

    private JButton jButton1;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
}
