/*
 * A Swing dialog, modal if the caller asks, that copies a Commentaire's current values into its
 * controls and, on Valider, copies them back onto the same object. The three Nuancier swatches are
 * created from the comment's fond, cadre and texte colours. The colour each swatch shows as its
 * background when Valider is pressed is the colour that gets stored. After writing back, the
 * owning PageMCT is flagged as modified and repainted, so both the drawing and the unsaved state
 * reflect the edit. Until Valider succeeds nothing on the comment changes.
 */
package formes;

import ihm.Jmct;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;

import jmct.Commentaire;
import jmct.ComposantMct;

/**
 * Edits a comment's text, colours, shadow and gradient; shown at the point given. Valider writes
 * them back, Annuler discards them.
 */
public class FormeCommentaire extends JDialog {

    /**
     * The comment being edited. It is assigned in the constructor before initComponents, which
     * reads its colours to seed the swatches.
     */
    private Commentaire commentaire;
    /**
     * Page that holds the comment; Valider marks it modified and repaints it.
     */
    private PageMCT page;

    /**
     * commentaire is the page's selected comment, which must be a Commentaire.
     */
    public FormeCommentaire(Jmct parent, boolean modal, ComposantMct commentaire, int x, int y, PageMCT page) {
        super(parent, modal);
        // The cast throws ClassCastException for any other ComposantMct, so construction fails for
        // a non-comment. Both fields must be set before initComponents, which calls
        // commentaire.getClFond() and the other colour getters; swapping the order would read a
        // null field.
        this.commentaire = (Commentaire) commentaire;
        this.page = page;
        initComponents();
        setLocation(x, y);
        // The controls exist only after initComponents, so they are filled here from the comment's
        // current text and flags.
        jTANom.setText(commentaire.getNom());
        jCBOmbre.setSelected(commentaire.isOmbre());
        jCBDegradee.setSelected(commentaire.isDegradee());
    }

    private void initComponents() {

        jLabel1 = new JLabel("Texte ");
        jLabel3 = new JLabel("Fond ");
        jLabel4 = new JLabel("Cadre");
        jLabel7 = new JLabel("Texte  ");
        jScrollPane1 = new JScrollPane();
        // Four rows by 25 columns sets the preferred size that pack() uses; the scroll pane
        // handles longer text.
        jTANom = new JTextArea(4, 25);
        // Each swatch starts on the comment's current colour; Valider reads its background back.
        jLabFond = new Nuancier(commentaire.getClFond());
        jLabCadre = new Nuancier(commentaire.getClCadre());
        jLabString = new Nuancier(commentaire.getClString());
        jCBOmbre = new JCheckBox("Ombre");
        jCBDegradee = new JCheckBox("Couleur dégradée ");
        jButton1 = new JButton();
        jButton2 = new JButton();

        // Closing through the window frame only disposes, like Annuler, so nothing is written.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Propriété commentaire");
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
        // Two columns: labels on the left, fields on the right. The TRAILING parallel group pushes
        // the button row to the right edge, with Annuler before Valider. Swatches are fixed at 54
        // pixels wide.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel3))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jScrollPane1)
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
        // The colour row is CENTER-aligned so the 14-pixel-high swatches line up with their
        // labels; the checkbox and button rows use BASELINE.
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jScrollPane1))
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

        // Sizes the non-resizable dialog to the preferred sizes laid out above; the constructor's
        // setLocation runs after this.
        pack();
    }

    /**
     * Writes every control back onto the same Commentaire object, so the page sees the change
     * without the component being replaced.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        // A blank text saves nothing and keeps the dialog open, as for an actor's name.
        if (jTANom.getText().trim().length() != 0) {
            // The untrimmed text is stored; trim() is used only for the blank test, so leading
            // spaces and line breaks are kept.
            commentaire.setNom(jTANom.getText());
            commentaire.setClFond(jLabFond.getBackground());
            commentaire.setClCadre(jLabCadre.getBackground());
            commentaire.setClString(jLabString.getBackground());
            // Keeps the colour strings in step with the colours just set.
            commentaire.convertirCouleurSt();
            commentaire.setOmbre(jCBOmbre.isSelected());
            commentaire.setDegradee(jCBDegradee.isSelected());
            // The page is marked as changed before it is redrawn and the dialog closed.
            page.marquerModifie();
            page.repaint();
            dispose();
        }
    }

    /**
     * The comment was never touched, so disposing is enough to discard the edits.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    private JButton jButton1;
    private JButton jButton2;
    private JCheckBox jCBDegradee;
    private JCheckBox jCBOmbre;
    private Nuancier jLabCadre;
    private Nuancier jLabFond;
    private Nuancier jLabString;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel7;
    private JScrollPane jScrollPane1;
    private JTextArea jTANom;
}
