/*
 * Dialog placed relative to the main Jmct window, showing fixed program information in a read-only
 * text area beside a logo and two buttons. initComponents builds the components, lays them out and
 * packs them. The OK button closes the dialog, and the donation button hands control back to the
 * parent window through its faireUnDon method. The parent reference is stored only after the
 * components are built; this works because it is read only when that button is clicked.
 */
package formes;

import ihm.Jmct;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

public class FormeAbout extends JDialog {

    /**
     * Parent window, kept so the donation button can call back into it.
     */
    Jmct frm;

    public FormeAbout(Jmct parent, boolean modal) {
        super(parent, modal);
        initComponents();
        frm=parent;
        // Offsets the dialog 300 px right and 100 px down from the parent's top-left corner, so a
        // parent at (50, 40) puts the dialog at (350, 140). The parent must be non-null, because
        // getX and getY are called on it.
        this.setLocation(parent.getX()+300, parent.getY()+100);
    }


    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        // Closing through the window frame disposes the dialog, the same as the OK button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("A Propos");
        setResizable(false);

        jTextArea1.setColumns(20);
        // Not editable, so the text can be selected but not changed.
        jTextArea1.setEditable(false);
        jTextArea1.setRows(5);
        jTextArea1.setText("Ce logiciel (JMCT) est la propriété de :M.AUTEUR. \n\nVersion : 0.2.0\n\nAnnée de développement : 2011.\n\nMise à jour : 01 Octobre 2016    \n\nMail: contact@logiciel.example\n\nLocalisation : Exempleville.\n\nCopyright©2011 JMCT. All rights reserved.");
        jScrollPane1.setViewportView(jTextArea1);

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        // Icons load from the classpath /Images folder; getResource returns null for a missing
        // file, and building the ImageIcon then fails while the dialog is being constructed.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/Images/JMCTLogo.png")));

        jButton1.setIcon(new ImageIcon(getClass().getResource("/Images/OK.png")));
        jButton1.setText("OK");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setIcon(new ImageIcon(getClass().getResource("/Images/don16.png")));
        jButton2.setText("Faire un don");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });


        // Horizontally, the text pane takes a fixed 431 px column, while the logo and both buttons
        // share a right column that can stretch.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 431, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE)
                    .addComponent(jButton1, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE)
                    .addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically, the right column starts 91 px down, and a flexible gap pushes the donation
        // and OK buttons toward the bottom, level with the 248 px text pane.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(91)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButton2)
                        .addGap(18)
                        .addComponent(jButton1))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 248, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // Must come after every component is added, because pack sizes the dialog from the layout
        // above.
        pack();
    }

    /**
     * Closes the dialog.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
            this.dispose();
    }

    /**
     * Delegates to the parent window, and the dialog stays open.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        frm.faireUnDon();
    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
}
