/*
 * Builds the control panel for the five-class data window and forwards every user action to the
 * shared DataManager singleton. The dataset buttons and the combo box create, select, rename and
 * delete datasets, two grouped toggle buttons switch between adding and deleting objects, five
 * radio buttons choose class 0 to 4, and a checkbox sets immediate evaluation. The panel also
 * implements DataObserver: its callbacks copy DataManager's state back into the widgets, mainly by
 * keeping combo box positions equal to dataset indices, and write hints through printStatus and
 * printHelp. initComponents must run before the constructor fills the combo box and recolours the
 * radio buttons, because both steps act on widgets it creates.
 */
package classifier;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Panel fuer die Steuerung des Datenorganisation-Fensters im 5-Klassen-Fall
 *
 */
public class J5ClassDataPanel extends JPanel implements DataObserver, ColorTable
{

    //Gruppen
    private ButtonGroup buttonGroup1;
    /**
     * Holds the five class radio buttons so that at most one is selected; jRadioButton1 starts
     * selected, which matches the class 0 the constructor sets in DataManager.
     */
    private ButtonGroup buttonGroup2;

    //Unterpanels
    private JPanel jPanel1;
    /**
     * Titled "Objekt"; holds the add and delete toggles, the delete-all button and, in its last
     * row, jPanel5 with the class choice.
     */
    private JPanel jPanel2;
    /**
     * Only holds jLabel1 with the logo, placed in the top row of the main panel.
     */
    private JPanel jPanel3;
    /**
     * Titled "Optionen"; holds the immediate-evaluation checkbox across the full width of the main
     * panel.
     */
    private JPanel jPanel4;
    /**
     * Row of the five class radio buttons inside jPanel2.
     */
    private JPanel jPanel5;

    //Buttons
    private JButton jButtonNew;
    /**
     * A one-shot action rather than a mode, so unlike the two toggles it belongs to no button
     * group.
     */
    private JButton jButtonDeleteAllObjects;
    /**
     * Opens an input dialog; the combo box text changes only later, through DataDatasetsChanged.
     */
    private JButton jButtonRenameDataset;
    /**
     * Refused with a status message while only one dataset exists.
     */
    private JButton jButtonDeleteDataset;

    //Comboboxen
    private JComboBox jComboBoxDataset;

    //Toggle Buttons
    private JToggleButton jToggleButtonAddObject;
    /**
     * Shares buttonGroup1 with jToggleButtonAddObject, so choosing one mode deselects the other;
     * DataActionChanged may clear both.
     */
    private JToggleButton jToggleButtonDeleteObject;

    //Radio Buttons
    private JRadioButton jRadioButton1;
    /**
     * Radio button n, labelled "n", stands for class index n-1, so jRadioButton2 sets class 1.
     */
    private JRadioButton jRadioButton2;
    private JRadioButton jRadioButton3;
    private JRadioButton jRadioButton4;
    private JRadioButton jRadioButton5;

    //Checkboxen
    private JCheckBox jCheckBoxAtOnceEvaluation;

    /**
     * Shows the logo image loaded from the classpath in initComponents.
     */
    private JLabel jLabel1;


    /**
     * Konstruktor. Startet die Initialisierungsroutine fuer das Panel.
     *
     */
    public J5ClassDataPanel()
    {
        //Anlegen der Einzelelement
        initComponents();

        //vorselektieren der Aktivitaet ZUFUEGEN
        this.jToggleButtonAddObject.setSelected(true);

        //Nutzerdateneietrage der Datenverwaltungsklasse auslesen und der Combobox EINTRAGSBOX
        //zur Auswahl stellen
        for(int i=0; i<DataManager.getDataManager().nrOfDatasets(); i++)
            jComboBoxDataset.addItem(DataManager.getDataManager().getDatasetTitle(i));

        //Auf Klasse 0 zuruecksetzen
        DataManager.getDataManager().setCurrentClass(0);

        //Anlegen der Hintergrundfarben
        jRadioButton1.setBackground(BG_COLOR_CLASS_0);
        // These run after initComponents has set every radio background to white, so the
        // ColorTable colours replace it; radio n gets BG_COLOR_CLASS_(n-1), the same index its
        // handler passes to setCurrentClass.
        jRadioButton2.setBackground(BG_COLOR_CLASS_1);
        jRadioButton3.setBackground(BG_COLOR_CLASS_2);
        jRadioButton4.setBackground(BG_COLOR_CLASS_3);
        jRadioButton5.setBackground(BG_COLOR_CLASS_4);
    }


    /**
     * Legt alle Panelelemente an.
     *
     */
    private void initComponents()
    {
        // Three constraint variables are reused; each placement assigns a fresh
        // GridBagConstraints, so settings such as gridwidth or fill from an earlier component
        // never carry over to the next one.
        GridBagConstraints gridBagConstraints4;
        GridBagConstraints gridBagConstraints5;

        GridBagConstraints gridBagConstraints;

        // All widgets are created first, because several listeners and layout steps below refer to
        // widgets of other panels.
        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        jPanel1 = new JPanel();
        jButtonNew = new JButton();
        jComboBoxDataset = new JComboBox<>();
        jButtonDeleteDataset = new JButton();
        jButtonRenameDataset = new JButton();
        jPanel2 = new JPanel();
        jToggleButtonAddObject = new JToggleButton();
        jButtonDeleteAllObjects = new JButton();
        jToggleButtonDeleteObject = new JToggleButton();
        jPanel5 = new JPanel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jRadioButton3 = new JRadioButton();
        jRadioButton4 = new JRadioButton();
        jRadioButton5 = new JRadioButton();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        jCheckBoxAtOnceEvaluation = new JCheckBox();

        // Main grid: logo panel in row 0 across the width, dataset panel at column 0 and object
        // panel at column 1 of row 1, options panel in row 2 across two columns.
        setLayout(new GridBagLayout());

        setBackground(Color.white);
        jPanel1.setLayout(new GridBagLayout());

        // Dataset panel rows from top to bottom: New, Rename, Delete from list, then the combo
        // box, fixed by the gridy values rather than by the order of the add calls.
        jPanel1.setBorder(new TitledBorder(null, "Datensatz", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12)));
        jPanel1.setBackground(Color.white);
        jButtonNew.setToolTipText("Legt einen neuen Datensatz an");
        jButtonNew.setText("Neu");
        // Each anonymous listener only calls the matching private handler, so all behaviour lives
        // in the handler methods further down.
        jButtonNew.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButtonNewActionPerformed(evt);
            }
        });

        gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.insets = new Insets(10, 10, 0, 0);
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        jPanel1.add(jButtonNew, gridBagConstraints4);

        jComboBoxDataset.setToolTipText("W\u00e4hlt einen Datensatz aus der Liste aus");
        // GridBagLayout reads the preferred and minimum size of 161 by 23 pixels; with fill
        // HORIZONTAL and weightx 1.0 the box can still be stretched to the width of its column.
        jComboBoxDataset.setPreferredSize(new Dimension(161, 23));
        jComboBoxDataset.setMinimumSize(new Dimension(161, 23));
        jComboBoxDataset.setAlignmentX(0.0F);
        jComboBoxDataset.setMaximumSize(new Dimension(161, 23));
        // Registered before the constructor fills the box, so adding the first title to the empty
        // box, which selects it, already reaches setCurrentDataset(0); every later
        // setSelectedIndex call also ends up here.
        jComboBoxDataset.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jComboBoxDatasetActionPerformed(evt);
            }
        });

        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        // Row 3 puts the combo box under the three buttons even though it is added second.
        gridBagConstraints5.gridy = 3;
        gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 1.0;
        jPanel1.add(jComboBoxDataset, gridBagConstraints5);

        jButtonDeleteDataset.setToolTipText("L\u00f6scht den aktuellen Datensatz aus der Liste");
        jButtonDeleteDataset.setText("Aus Liste l\u00f6schen");
        jButtonDeleteDataset.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButtonDeleteDatasetActionPerformed(evt);
            }
        });

        gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 2;
        // Spans two columns of jPanel1, while all other components of this panel sit in column 0.
        gridBagConstraints4.gridwidth = 2;
        gridBagConstraints4.insets = new Insets(10, 10, 0, 10);
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        jPanel1.add(jButtonDeleteDataset, gridBagConstraints4);

        jButtonRenameDataset.setToolTipText("Benennt den aktuellen Datensatz um");
        jButtonRenameDataset.setText("Umbenennen");
        jButtonRenameDataset.setHorizontalAlignment(SwingConstants.RIGHT);
        jButtonRenameDataset.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButtonRenameDatasetActionPerformed(evt);
            }
        });

        gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.insets = new Insets(10, 10, 0, 0);
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        // Rename sits in row 1, between New and Delete from list.
        jPanel1.add(jButtonRenameDataset, gridBagConstraints4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        // Dataset panel at column 0 of row 1, under the logo and anchored to the top of its cell.
        add(jPanel1, gridBagConstraints);

        jPanel2.setLayout(new GridBagLayout());

        jPanel2.setBorder(new TitledBorder(null, "Objekt", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12)));
        jPanel2.setBackground(Color.white);
        jToggleButtonAddObject.setToolTipText("Durck Klicken wird neues Objekt hinzugef\u00fcgt");
        jToggleButtonAddObject.setSelected(true);
        jToggleButtonAddObject.setText("Hinzuf\u00fcgen");
        // Joining buttonGroup1 makes add and delete exclusive modes; the matching handlers pass
        // ACTION_DRAW or ACTION_DELETE to DataManager.
        buttonGroup1.add(jToggleButtonAddObject);
        jToggleButtonAddObject.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jToggleButtonAddObjectActionPerformed(evt);
            }
        });

        // Object panel rows: Add at 0, Delete at 1, Delete all at 2, class panel at 3.
        gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.insets = new Insets(10, 10, 0, 4);
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        jPanel2.add(jToggleButtonAddObject, gridBagConstraints4);

        jButtonDeleteAllObjects.setToolTipText("L\u00f6scht alle Objekte des aktuellen Datensatzes");
        jButtonDeleteAllObjects.setText("Alle l\u00f6schen");
        jButtonDeleteAllObjects.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButtonDeleteAllObjectsActionPerformed(evt);
            }
        });

        gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 2;
        gridBagConstraints4.insets = new Insets(10, 10, 0, 0);
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        jPanel2.add(jButtonDeleteAllObjects, gridBagConstraints4);

        jToggleButtonDeleteObject.setToolTipText("Durch Klicken wird markiertes Objekt gel\u00f6scht");
        jToggleButtonDeleteObject.setText("L\u00f6schen");
        buttonGroup1.add(jToggleButtonDeleteObject);
        jToggleButtonDeleteObject.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jToggleButtonDeleteObjectActionPerformed(evt);
            }
        });

        gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.insets = new Insets(10, 10, 0, 0);
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        jPanel2.add(jToggleButtonDeleteObject, gridBagConstraints4);

        jPanel5.setLayout(new GridBagLayout());

        jPanel5.setBorder(new TitledBorder("Klasse"));
        jPanel5.setToolTipText("Legt die Klasse fest, von der neue Objekte eingef\u00fcgt werden");
        jPanel5.setBackground(Color.white);
        jRadioButton1.setToolTipText("W\u00e4hlt Klasse 1 aus");
        // Preselecting button 1 agrees with the constructor, which resets DataManager to class 0.
        jRadioButton1.setSelected(true);
        jRadioButton1.setForeground(Color.darkGray);
        jRadioButton1.setFont(new Font("Dialog", Font.PLAIN, 9));
        jRadioButton1.setText("1");
        // Only a first value; the constructor later sets the class colour from ColorTable.
        jRadioButton1.setBackground(Color.white);
        buttonGroup2.add(jRadioButton1);
        jRadioButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jRadioButton1ActionPerformed(evt);
            }
        });

        // Without gridx or gridy the RELATIVE defaults place each radio button to the right of the
        // previous one, so all five form one row of jPanel5.
        gridBagConstraints5 = new GridBagConstraints();
        jPanel5.add(jRadioButton1, gridBagConstraints5);

        jRadioButton2.setToolTipText("W\u00e4hlt Klasse 2 aus");
        jRadioButton2.setForeground(Color.darkGray);
        jRadioButton2.setFont(new Font("Dialog", Font.PLAIN, 9));
        jRadioButton2.setText("2");
        jRadioButton2.setBackground(Color.white);
        buttonGroup2.add(jRadioButton2);
        jRadioButton2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jRadioButton2ActionPerformed(evt);
            }
        });

        gridBagConstraints5 = new GridBagConstraints();
        // A 3-pixel left gap separates buttons 2 to 5 from their left neighbour; button 1 has
        // none.
        gridBagConstraints5.insets = new Insets(0, 3, 0, 0);
        jPanel5.add(jRadioButton2, gridBagConstraints5);

        jRadioButton3.setToolTipText("W\u00e4hlt Klasse 3 aus");
        jRadioButton3.setForeground(Color.darkGray);
        jRadioButton3.setFont(new Font("Dialog", Font.PLAIN, 9));
        jRadioButton3.setText("3");
        jRadioButton3.setBackground(Color.white);
        buttonGroup2.add(jRadioButton3);
        jRadioButton3.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jRadioButton3ActionPerformed(evt);
            }
        });

        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.insets = new Insets(0, 3, 0, 0);
        jPanel5.add(jRadioButton3, gridBagConstraints5);

        jRadioButton4.setToolTipText("W\u00e4hlt Klasse 4 aus");
        jRadioButton4.setForeground(Color.darkGray);
        jRadioButton4.setFont(new Font("Dialog", Font.PLAIN, 9));
        jRadioButton4.setText("4");
        jRadioButton4.setBackground(Color.white);
        buttonGroup2.add(jRadioButton4);
        jRadioButton4.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jRadioButton4ActionPerformed(evt);
            }
        });

        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.insets = new Insets(0, 3, 0, 0);
        jPanel5.add(jRadioButton4, gridBagConstraints5);

        jRadioButton5.setToolTipText("W\u00e4hlt Klasse 5 aus");
        jRadioButton5.setForeground(Color.darkGray);
        jRadioButton5.setFont(new Font("Dialog", Font.PLAIN, 9));
        jRadioButton5.setText("5");
        jRadioButton5.setBackground(Color.white);
        buttonGroup2.add(jRadioButton5);
        jRadioButton5.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jRadioButton5ActionPerformed(evt);
            }
        });

        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.insets = new Insets(0, 3, 0, 0);
        jPanel5.add(jRadioButton5, gridBagConstraints5);

        gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 3;
        // Fill BOTH lets the class panel widen to the column width set by the buttons above it.
        gridBagConstraints4.fill = GridBagConstraints.BOTH;
        gridBagConstraints4.insets = new Insets(10, 0, 0, 0);
        jPanel2.add(jPanel5, gridBagConstraints4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // Fill VERTICAL stretches the object panel to the height of row 1, which it shares with
        // the dataset panel.
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        add(jPanel2, gridBagConstraints);

        jPanel3.setLayout(new GridBagLayout());

        jPanel3.setBackground(Color.white);
        // The image must be on the classpath under /classifier/, because getResource returns null
        // otherwise and the ImageIcon constructor then throws.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/classifier/estatlogo.gif")));
        jLabel1.setBackground(Color.white);
        gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.anchor = GridBagConstraints.NORTHEAST;
        jPanel3.add(jLabel1, gridBagConstraints4);

        gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        // REMAINDER makes the logo panel span the rest of row 0, and NORTHEAST pushes it to the
        // top right corner.
        gridBagConstraints4.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints4.anchor = GridBagConstraints.NORTHEAST;
        add(jPanel3, gridBagConstraints4);

        jPanel4.setLayout(new GridBagLayout());

        jPanel4.setBorder(new TitledBorder(null, "Optionen", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12)));
        jPanel4.setBackground(Color.white);
        jCheckBoxAtOnceEvaluation.setToolTipText("\u00c4nderungen am Datensatz werden sofort ausgewertet");
        jCheckBoxAtOnceEvaluation.setText("Sofort auswerten");
        jCheckBoxAtOnceEvaluation.setBackground(Color.white);
        // Only user clicks reach this listener; OptionChanged sets the box with setSelected, which
        // fires no action event.
        jCheckBoxAtOnceEvaluation.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jCheckBoxAtOnceEvaluationActionPerformed(evt);
            }
        });

        gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.insets = new Insets(0, 10, 0, 0);
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        gridBagConstraints4.weightx = 1.0;
        jPanel4.add(jCheckBoxAtOnceEvaluation, gridBagConstraints4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // Spans both columns of row 2, so the options frame is as wide as the dataset and object
        // panels together.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(jPanel4, gridBagConstraints);

    }

    /**
     * Setzt aktuelle Klasse zu 4.
     *
     **/
    private void jRadioButton5ActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Radio labels count from 1 and class indices from 0, so button 5 sets class 4.
        DataManager.getDataManager().setCurrentClass(4);
    }

    /**
     * Setzt aktuelle Klasse zu 3.
     *
     **/
    private void jRadioButton4ActionPerformed(java.awt.event.ActionEvent evt)
    {
        DataManager.getDataManager().setCurrentClass(3);
    }

    /**
     * Setzt aktuelle Klasse zu 2.
     *
     **/
    private void jRadioButton3ActionPerformed(java.awt.event.ActionEvent evt)
    {
        DataManager.getDataManager().setCurrentClass(2);
    }

    /**
     * Setzt aktuelle Klasse zu 1.
     *
     **/
    private void jRadioButton2ActionPerformed(java.awt.event.ActionEvent evt)
    {
        DataManager.getDataManager().setCurrentClass(1);
    }

    /**
     * Setzt aktuelle Klasse zu 0.
     *
     **/
    private void jRadioButton1ActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Same class index the constructor sets, so the first radio button and the starting state
        // agree.
        DataManager.getDataManager().setCurrentClass(0);
    }

    /**
     * Setzt die Option fuer sofortige Auswertung auf den Wahrheitsgehalt des
     * Option-Checkboxes.
     *
     **/
    private void jCheckBoxAtOnceEvaluationActionPerformed(java.awt.event.ActionEvent evt)
    {
        // By the time the action event fires, isSelected already holds the state after the click,
        // so the new value is passed on.
        DataManager.getDataManager().optionChanged(jCheckBoxAtOnceEvaluation.isSelected());

        // When the box is unchecked, a single space overwrites the previous status text instead of
        // leaving it visible.
        DataManager.getDataManager().printStatus(jCheckBoxAtOnceEvaluation.isSelected() ? "Datensatz wird sofort ausgewertet" : " ");
    }

    /**
     * Setzt Aktivitaet auf LOESCHEN und gibt Bedienungshinweis.
     *
     **/
    private void jToggleButtonDeleteObjectActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Only the mode changes here; the status line then tells the user to click the object to
        // delete.
        DataManager.getDataManager().setAction(DataObserver.ACTION_DELETE);
        DataManager.getDataManager().printStatus("Klicken Sie auf das Objekt, das Sie l\u00f6schen m\u00f6chten");
    }

    /**
     * Loescht alle Objekte des aktuellen Datensatzes.
     *
     */
    private void jButtonDeleteAllObjectsActionPerformed(java.awt.event.ActionEvent evt)
    {
        // No status is printed here; the message about removed objects is printed by
        // DataAllObjectsRemoved.
        DataManager.getDataManager().clear();
    }

    /**
     * Setzt Aktivitaet auf ADD.
     *
     **/
    private void jToggleButtonAddObjectActionPerformed(java.awt.event.ActionEvent evt)
    {
        // ACTION_DRAW is the mode that adds objects, the counterpart of ACTION_DELETE in the
        // delete handler.
        DataManager.getDataManager().setAction(DataObserver.ACTION_DRAW);
        DataManager.getDataManager().printStatus("F\u00fcgen Sie neue Objekte durch Klicken hinzu");
    }

    /**
     * Setzt Index des aktuellen Datensatzes zu Eintrag der Combobox.
     *
     **/
    private void jComboBoxDatasetActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The combo position is used directly as dataset index; getSelectedIndex gives -1 while
        // the box has no selection, and that value is passed on unchanged.
        DataManager.getDataManager().setCurrentDataset(jComboBoxDataset.getSelectedIndex());
    }

    /**
     * Loescht aktuellen Datensatz aus der Liste.
     *
     **/
    private void jButtonDeleteDatasetActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Keeps at least one dataset: with a single dataset the button only prints a message and
        // deletes nothing.
        if (DataManager.getDataManager().nrOfDatasets() == 1)
            DataManager.getDataManager().printStatus("Letzter Datensatz kann nicht gel\u00f6scht werden");
        else
        {
            // The combo entry is removed later, in the ACTION_DELETEDATASET branch of
            // DataDatasetsChanged.
            DataManager.getDataManager().deleteDataset();
            DataManager.getDataManager().printStatus("Datensatz wurde gel\u00f6scht");
        }
    }

    /**
     * Erfragt neuen Namen fuer den aktuellen Datensatz.
     *
     **/
    private void jButtonRenameDatasetActionPerformed(java.awt.event.ActionEvent evt)
    {
        String newTitle;

        JOptionPane pop = new JOptionPane();
        // showInputDialog returns null when the user cancels or closes the dialog, and the typed
        // text otherwise.
        newTitle = pop.showInputDialog(null, "Geben Sie einen Namen f\u00fcr diesen Datensatz ein:",
                "Datensatz umbenennen", JOptionPane.QUESTION_MESSAGE);

        // On cancel the title stays unchanged and no status is printed.
        if (newTitle != null)
        {
            // The new title reaches the combo box through the ACTION_TITLECHANGED branch of
            // DataDatasetsChanged.
            DataManager.getDataManager().setDatasetTitle(newTitle);
            DataManager.getDataManager().printStatus("Datensatz wurde umbenannt");
        }

    }

    /**
     * Fuegt neuen Datensatz ein.
     *
     **/
    private void jButtonNewActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The combo box gets the new title through the ACTION_NEWDATASET branch of
        // DataDatasetsChanged, not here.
        DataManager.getDataManager().newDataset();
        DataManager.getDataManager().printStatus("Neuer Datensatz wurde angelegt");
    }

    /**
     * Sollte Veraenderung im aktuellen Panel aufnehmen.
     *
     */
    public void DataCurrentDatasetChanged(int datasetNr)
    {
    }

    /**
     * Nutzerdaten haben das Loeschen aller Objekte gemeldet. Zeigt Hinweis auf Nutzerdatenbereich.
     *
     */
    public void DataAllObjectsRemoved()
    {
        // Both the status line and the help area are updated, because the dataset is now empty and
        // needs new objects.
        DataManager.getDataManager().printStatus("Alle Objekte wurden gel\u00f6scht");
        DataManager.getDataManager()
                .printHelp("F\u00fcgen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
    }

    /**
     * Behandelt Veraenderungen der Nutzeraktivitaet. Loescht ggf. selektierten LOESCHEN-Modus.
     *
     */
    public void DataActionChanged(int action)
    {
        // A button of a ButtonGroup cannot be deselected by itself, so the group is cleared.
        if (action == DataObserver.ACTION_NONE && jToggleButtonDeleteObject.isSelected())
            buttonGroup1.clearSelection();
    }

    /**
     * Nicht verwendet
     *
     */
    public void printMessage(String message)
    {
    }

    /**
     * Nutzerdaten haben das Loeschen eines Objektes gemeldet. Zeigt Hinweis auf Nutzerdatenpanel, falls
     * weniger als zwei Objekte vorhanden sind.
     *
     */
    public void DataObjectRemoved(Obj obj)
    {
        DataManager.getDataManager().printStatus("Objekt wurde gel\u00f6scht");
        // The hint is shown again only when fewer than two objects are left, for example after
        // deleting down to one object.
        if (DataManager.getDataManager().nrOfObjects() < 2)
        {
            DataManager.getDataManager()
                    .printHelp("F\u00fcgen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
        }
    }

    /**
     * Nutzerdaten haben Veraenderung in der Struktur der Datensaetze gemeldet. Aktualisiert die
     * Eintraege der Combobox (1 = hinzugefuegt, 2 = geloescht, 3 = umbenannt).
     *
     */
    public void DataDatasetsChanged(int action, int datasetNr)
    {
        // Combobox positions are used as dataset indices (see jComboBoxDatasetActionPerformed).
        // addItem always appends, so this stays consistent only while the new dataset's index is the
        // last one.
        if (action == DataObserver.ACTION_NEWDATASET)
        {
            //Einfuegen in die Combobox
            jComboBoxDataset.addItem(DataManager.getDataManager().getDatasetTitle(datasetNr));

            //Anzeige auf akuellen Wert setzen
            jComboBoxDataset.setSelectedIndex(DataManager.getDataManager().getCurrentDataset());
        }
        // After a deletion the entry at datasetNr goes away and every later entry moves up one
        // place, just as the later dataset indices shift.
        if (action == DataObserver.ACTION_DELETEDATASET)
        {
            jComboBoxDataset.removeItemAt(datasetNr);

            // Selects the previous entry, for example deleting dataset 3 selects 2; deleting
            // dataset 0 selects position 0, which now holds the former dataset 1.
            if (datasetNr > 0)
                jComboBoxDataset.setSelectedIndex(datasetNr - 1);
            else
                jComboBoxDataset.setSelectedIndex(0);
        }
        // The combo box cannot replace an entry in place, so the old title is removed and the new
        // one is inserted at the same position.
        if (action == DataObserver.ACTION_TITLECHANGED)
        {
            jComboBoxDataset.removeItemAt(datasetNr);
            // Inserting at datasetNr keeps the entry at the position of its dataset index, which
            // jComboBoxDatasetActionPerformed relies on.
            jComboBoxDataset.insertItemAt(DataManager.getDataManager().getDatasetTitle(datasetNr), datasetNr);

            // Selecting the renamed entry fires the combo listener, which sets the same dataset as
            // current again.
            jComboBoxDataset.setSelectedIndex(datasetNr);
        }
    }

    /**
     * Nutzerdaten haben Hinzufuegen eines Objektes gemeldet. Zeigt Hinweis auf Status-Panel.
     *
     */
    public void DataObjectAdded(Obj obj)
    {
        // Only a status message; adding objects needs no change in the widgets.
        DataManager.getDataManager().printStatus("Objekt wurde hinzugef\u00fcgt");
    }

    /**
     * Stellt Status der Option fuer sofortige Auswertung dar.
     *
     */
    public void OptionChanged(boolean atOnceEvaluation)
    {
        // setSelected fires no action event, so jCheckBoxAtOnceEvaluationActionPerformed is not
        // called and optionChanged is not sent back to DataManager.
        jCheckBoxAtOnceEvaluation.setSelected(atOnceEvaluation);
    }

    /**
     * Nicht verwendet
     *
     */
    public void printHelp(String help, boolean append)
    {
    }

}
