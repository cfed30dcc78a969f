/*
 * Dialog for editing one Acteur: its name, three colours (fill, frame, text) and the shadow and
 * gradient flags, with an option to copy the styling to every actor on the page. The constructor
 * builds the widgets and then loads the actor's current values into them. The three colour labels
 * hold the picked colours as their backgrounds until Valider copies everything back into the
 * Acteur. Clicking a swatch opens a colour chooser that recolours only that swatch. Annuler, or
 * closing the window, disposes the dialog without changing the actor.
 */
package formes;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;

import jmct.Acteur;

public class FormeActeur extends JDialog {

    /**
     * Actor being edited; only the Valider handler writes to it.
     */
    private Acteur acteur;
    /**
     * Page used by the apply-to-all option to restyle every actor through setColorAllActeur.
     */
    private PageMCT page;

    public FormeActeur(Frame parent, boolean modal,Acteur acteur,PageMCT page) {
        super(parent, modal);
        // initComponents must run first, because the widgets it creates are filled from the actor
        // just below; if it ran later, those fields would still be null.
        initComponents();
        // Fixed screen position, not relative to the parent.
        setLocation(300, 200);
        this.acteur=acteur;
        this.page=page;
        // Requires a non-null actor, because its name and colours are read here.
        jTAActeur.setText(this.acteur.getNom());
        initialiserCouleur();
    }

    /**
     * Copies the actor's colours and flags into the swatches and check boxes. The apply-to-all box
     * is not set here, so it starts unchecked each time the dialog opens.
     */
    private void initialiserCouleur() {
       jLabFond.setBackground(acteur.getClFondActeur());
       jLabCadre.setBackground(acteur.getClCadreActeur());
       jLabString.setBackground(acteur.getClStringActeur());
       jCBOmbre.setSelected(acteur.isOmbre());
       jCBDegradee.setSelected(acteur.isDegradee());    
    }

    /**
     * Builds two tabs stacked on the left edge: Informations holds the name area, and Couleurs
     * holds the swatches and options. The Annuler and Valider buttons sit below the tabs.
     */
    private void initComponents() {

        jButton1 = new JButton();
        jButton2 = new JButton();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTAActeur = new JTextArea();
        jPanel2 = new JPanel();
        jPanel4 = new JPanel();
        jLabel3 = new JLabel();
        jLabFond = new JLabel();
        jLabel4 = new JLabel();
        jLabCadre = new JLabel();
        jLabel7 = new JLabel();
        jLabString = new JLabel();
        jCBOmbre = new JCheckBox();
        jCBAppliquer = new JCheckBox();
        jCBDegradee = new JCheckBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Propriété acteur");
        setBackground(new java.awt.Color(204, 204, 255));
        setResizable(false);

        // Icons come from the classpath; a missing resource makes getResource return null, and the
        // ImageIcon constructor then fails.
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

        jTabbedPane1.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        jTabbedPane1.setTabPlacement(JTabbedPane.LEFT);

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel1.setText("Nom ");

        jTAActeur.setColumns(20);
        jTAActeur.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        // Three rows allow a multi-line name, and the text is stored as typed, including line
        // breaks.
        jTAActeur.setRows(3);
        jScrollPane1.setViewportView(jTAActeur);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 304, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel1))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(24)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Informations ", jPanel1);

        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jPanel4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel3.setText("Fond ");

        // Fill swatch: its background is the chosen colour, and clicking it changes that colour.
        jLabFond.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabFond.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // The label must be opaque to paint its background; otherwise the swatch shows no colour.
        jLabFond.setOpaque(true);
        jLabFond.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabFondMouseClicked(evt);
            }
        });

        jLabel4.setText("Cadre");

        jLabCadre.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabCadre.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Frame-colour swatch; it works the same way as the fill swatch.
        jLabCadre.setOpaque(true);
        jLabCadre.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabCadreMouseClicked(evt);
            }
        });

        jLabel7.setText("Texte  ");

        jLabString.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabString.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Text-colour swatch; it works the same way as the fill swatch.
        jLabString.setOpaque(true);
        jLabString.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabStringMouseClicked(evt);
            }
        });

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        // Each swatch is fixed at 54 px wide (and 14 px high in the vertical group) and sits to
        // the right of its caption.
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addGap(12)
                .addComponent(jLabel3)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabFond, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                .addGap(22)
                .addComponent(jLabel4)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabCadre, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                .addGap(18)
                .addComponent(jLabel7)
                .addGap(8)
                .addComponent(jLabString, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(35, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jLabel4)
                    .addComponent(jLabCadre, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(jLabFond, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabString, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        jCBOmbre.setText("Ombre");

        // Read only by the Valider handler, where it triggers the page-wide colour update.
        jCBAppliquer.setText("Appliquer ces couleurs à tous les acteurs");

        jCBDegradee.setText("Couleur dégradée ");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jCBAppliquer)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jCBOmbre)
                        .addGap(83)
                        .addComponent(jCBDegradee))
                    .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jCBOmbre)
                    .addComponent(jCBDegradee))
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jCBAppliquer)
                .addContainerGap())
        );

        jTabbedPane1.addTab("Couleurs", jPanel2);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the buttons start 298 px in, so they sit on the right under the 468 px tab
        // pane.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(298)
                        .addComponent(jButton2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton1))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 468, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, the tab pane is fixed at 121 px, and a stretchable gap keeps the buttons at
        // the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap())
        );

        // pack computes the dialog size from these layouts, and setResizable(false) keeps it at
        // that size.
        pack();
    }

    /**
     * Does nothing and keeps the dialog open when the name is empty or only whitespace. For
     * example, "  " trims to length 0 and is rejected, while " Client " passes and is saved
     * untrimmed.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        if(jTAActeur.getText().trim().length()!=0)
        {
              // The name is saved as typed, surrounding spaces included, since the trim above only
              // checks for blankness.
              acteur.setNom(jTAActeur.getText());
              // Colours are read back from the swatch backgrounds, which the chooser handlers have
              // updated.
              acteur.setClCadreActeur(jLabCadre.getBackground());
              acteur.setClFondActeur(jLabFond.getBackground());
              acteur.setClStringActeur(jLabString.getBackground());
              acteur.setOmbre(jCBOmbre.isSelected());
              acteur.setDegradee(jCBDegradee.isSelected());
              // Runs after this actor is updated, so the page receives the new values read back
              // from the actor.
              if(jCBAppliquer.isSelected())
              {
                page.setColorAllActeur(acteur.getClFondActeur(),acteur.getClCadreActeur(),acteur.getClStringActeur(),acteur.isOmbre(),acteur.isDegradee());
              }
         // Only a successful save closes the dialog.
         dispose();
        }
    }

    /**
     * Discards edits to the text and swatches, since none were copied to the actor.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * Opens a colour chooser over the parent window, preselected with the current fill colour.
     */
    private void jLabFondMouseClicked(MouseEvent evt) {
     // the chooser returns null when cancelled: keep the current colour
     Color couleur = JColorChooser.showDialog(this.getParent(), "choix de couleur ",jLabFond.getBackground());
     if (couleur != null) {
         jLabFond.setBackground(couleur);
     }
    }

    /**
     * Frame swatch: same chooser, and cancelling leaves the colour unchanged.
     */
    private void jLabCadreMouseClicked(MouseEvent evt) {
       Color couleur = JColorChooser.showDialog(this.getParent(), "choix de couleur ",jLabCadre.getBackground());
       if (couleur != null) {
           jLabCadre.setBackground(couleur);
       }
    }

    /**
     * Text swatch: same chooser, and cancelling leaves the colour unchanged.
     */
    private void jLabStringMouseClicked(MouseEvent evt) {
        Color couleur = JColorChooser.showDialog(this.getParent(), "choix de couleur ",jLabString.getBackground());
        if (couleur != null) {
            jLabString.setBackground(couleur);
        }
    }

    private JButton jButton1;
    private JButton jButton2;
    private JCheckBox jCBAppliquer;
    private JCheckBox jCBDegradee;
    private JCheckBox jCBOmbre;
    /**
     * Swatch labels whose backgrounds hold the pending colours between opening the dialog and
     * Valider.
     */
    private JLabel jLabCadre;
    private JLabel jLabFond;
    private JLabel jLabString;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JTextArea jTAActeur;
    private JTabbedPane jTabbedPane1;

}
