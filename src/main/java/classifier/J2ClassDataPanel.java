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
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Description: Panel der 2Klassenanwendung, welches Optionen zum Arbeiten mit verschiedenen Datensätzen
 * und Objekten ermöglicht.
 */
public class J2ClassDataPanel extends JPanel implements DataObserver, ColorTable {

    /**
     * buttonGroup1 holds only the Add and Delete toggle buttons, so only one of them can be
     * selected. The class radio buttons stay outside the group.
     */
    private ButtonGroup buttonGroup1;
    private JPanel jPanel1;
    private JButton jButtonNew;
    private JComboBox jComboBoxDataset;
    private JButton jButtonDeleteDataset;
    private JButton jButtonRenameDataset;
    private JPanel jPanel2;
    private JToggleButton jToggleButtonAddObject;
    private JButton jButtonDeleteAllObjects;
    private JToggleButton jToggleButtonDeleteObject;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JSeparator jSeparator1;
    private JPanel jPanel3;
    private JLabel jLabel1;
    private JPanel jPanel4;
    private JCheckBox jCheckBoxAtOnceEvaluation;

    /**
     * Konstruktor
     */
    public J2ClassDataPanel() {
        //Komponenten initialisieren
        this.initComponents();
        //Einfügen von Element als default selektiert
        this.jToggleButtonAddObject.setSelected(true);

        //Alle zur Zeit verfügbaren Datensätze zur ComboBox hinzufügen
        
        for (int i = 0; i < DataManager.getDataManager().nrOfDatasets(); i++) {
            // The combo box listener is already registered here, so adding the first title to an
            // empty box can select it and call setCurrentDataset with index 0 before the loop
            // finishes.
            this.jComboBoxDataset.addItem(DataManager.getDataManager().getDatasetTitle(i));
        }
        
        //Aktuelle Klasse auf 0 setzen
        DataManager.getDataManager().setCurrentClass(0);
        //Farbauswahl für aktuelle Klasse setzen
        this.jRadioButton1.setBackground(ColorTable.BG_COLOR_CLASS_0);
        // These colours replace the white backgrounds set in initComponents, so each class option
        // shows its class colour. This must run after initComponents.
        this.jRadioButton2.setBackground(ColorTable.BG_COLOR_CLASS_1);
    }

    /**
     * Erzeugt die Komponenten
     */
    private void initComponents() {
        
        buttonGroup1 = new ButtonGroup();
        jPanel1 = new JPanel();
        jButtonNew = new JButton();
        jComboBoxDataset = new JComboBox();
        jButtonDeleteDataset = new JButton();
        jButtonRenameDataset = new JButton();
        jPanel2 = new JPanel();
        jToggleButtonAddObject = new JToggleButton();
        jButtonDeleteAllObjects = new JButton();
        jToggleButtonDeleteObject = new JToggleButton();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jSeparator1 = new JSeparator();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        jCheckBoxAtOnceEvaluation = new JCheckBox();
        GridBagConstraints gridBagConstraints;

        this.setLayout(new GridBagLayout());
       
        this.setBackground(Color.white);
        
        jPanel1.setLayout(new GridBagLayout());

        
        // The two zeros are TitledBorder.DEFAULT_JUSTIFICATION and DEFAULT_POSITION, and font
        // style 1 is Font.BOLD.
        jPanel1.setBorder(new TitledBorder(null, "Datensatz", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12)));
        jPanel1.setBackground(Color.white);
                
        jButtonNew.setToolTipText("Legt einen neuen Datensatz an");
        jButtonNew.setText("Neu");
        jButtonNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonNewActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Rows in this panel follow gridy, not the order of the add calls: "Neu" is row 0,
        // "Umbenennen" row 1, "Aus Liste löschen" row 2, and the combo box row 3.
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel1.add(jButtonNew, gridBagConstraints);

        
        jComboBoxDataset.setToolTipText("Wählt einen Datensatz aus der Liste aus");
        // Preferred, minimum and maximum sizes are all 161 by 23, so the box does not resize to
        // fit long or short titles.
        jComboBoxDataset.setPreferredSize(new Dimension(161, 23));
        jComboBoxDataset.setMinimumSize(new Dimension(161, 23));
        jComboBoxDataset.setAlignmentX(0.0F);
        jComboBoxDataset.setMaximumSize(new Dimension(161, 23));
        jComboBoxDataset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBoxDatasetActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jComboBoxDataset, gridBagConstraints);

        jButtonDeleteDataset.setToolTipText("Löscht den aktuellen Datensatz aus der Liste");
        jButtonDeleteDataset.setText("Aus Liste löschen");
        jButtonDeleteDataset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonDeleteDatasetActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel1.add(jButtonDeleteDataset, gridBagConstraints);

        
        jButtonRenameDataset.setToolTipText("Benennt den aktuellen Datensatz um");
        jButtonRenameDataset.setText("Umbenennen");
        jButtonRenameDataset.setHorizontalAlignment(SwingConstants.RIGHT);
        jButtonRenameDataset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonRenameDatasetActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel1.add(jButtonRenameDataset, gridBagConstraints);

        // Panel layout: the logo spans row 0, the dataset panel is at column 0 and the object
        // panel at column 1 of row 1, and the options span row 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        this.add(jPanel1, gridBagConstraints);

      
        jPanel2.setLayout(new GridBagLayout());

       
        jPanel2.setBorder(new TitledBorder(null, "Objekt", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12)));
        jPanel2.setBackground(Color.white);
        
        jToggleButtonAddObject.setToolTipText("Durck Klicken wird neues Objekt hinzugefügt");
        jToggleButtonAddObject.setSelected(true);
        jToggleButtonAddObject.setText("Hinzufügen");
        buttonGroup1.add(jToggleButtonAddObject);
        jToggleButtonAddObject.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonAddObjectActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(10, 10, 0, 4);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(jToggleButtonAddObject, gridBagConstraints);

       
        jButtonDeleteAllObjects.setToolTipText("Löscht alle Objekte des aktuellen Datensatzes");
        jButtonDeleteAllObjects.setText("Alle löschen");
        jButtonDeleteAllObjects.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonDeleteAllObjectsActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(jButtonDeleteAllObjects, gridBagConstraints);

        
        jToggleButtonDeleteObject.setToolTipText("Durch Klicken wird markiertes Objekt gelöscht");
        jToggleButtonDeleteObject.setText("Löschen");
        buttonGroup1.add(jToggleButtonDeleteObject);
        jToggleButtonDeleteObject.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonDeleteObjectActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(jToggleButtonDeleteObject, gridBagConstraints);

        
        jRadioButton1.setToolTipText("Wählt Klasse 1 als aktuelle Objektklasse aus");
        // Starts with "Klasse 1" selected, matching setCurrentClass(0) in the constructor.
        jRadioButton1.setSelected(true);
        jRadioButton1.setForeground(Color.darkGray);
        // Font style 0 is Font.PLAIN.
        jRadioButton1.setFont(new Font("Dialog", Font.PLAIN, 10));
        jRadioButton1.setText("Klasse 1");
        jRadioButton1.setBackground(Color.white);
        jRadioButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(jRadioButton1, gridBagConstraints);

       
        jRadioButton2.setToolTipText("Wählt Klasse 2 als aktuelle Objektklasse aus");
        jRadioButton2.setForeground(Color.darkGray);
        jRadioButton2.setFont(new Font("Dialog", Font.PLAIN, 10));
        jRadioButton2.setText("Klasse 2");
        jRadioButton2.setBackground(Color.white);
        jRadioButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton2ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(jRadioButton2, gridBagConstraints);

      
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel2.add(jSeparator1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        this.add(jPanel2, gridBagConstraints);

       
        jPanel3.setLayout(new GridBagLayout());

        
        jPanel3.setBackground(Color.white);
        
        // The image must be on the classpath under this path. Otherwise getResource returns null
        // and creating the icon fails, which stops construction of the panel.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/classifier/estatlogo.gif")));
        jLabel1.setBackground(Color.white);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        jPanel3.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // REMAINDER lets the logo row span all columns, and EAST aligns it to the right.
        this.add(jPanel3, gridBagConstraints);

       
        jPanel4.setLayout(new GridBagLayout());

       
        jPanel4.setBorder(new TitledBorder(null, "Optionen", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12)));
        jPanel4.setBackground(Color.white);
        
        jCheckBoxAtOnceEvaluation.setToolTipText("Änderungen am Datensatz werden sofort ausgewertet");
        jCheckBoxAtOnceEvaluation.setText("Sofort auswerten");
        jCheckBoxAtOnceEvaluation.setBackground(Color.white);
        jCheckBoxAtOnceEvaluation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBoxAtOnceEvaluationActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        jPanel4.add(jCheckBoxAtOnceEvaluation, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Spans both columns below the dataset and object panels.
        this.add(jPanel4, gridBagConstraints);

    }

    /**
     * Wählt Klasse 2 als aktuelle Objektklasse aus
     * @param evt
     */
    private void jRadioButton2ActionPerformed(ActionEvent evt) {
        //Ändere Selektion
        this.jRadioButton2.setSelected(true);
        // The two class radio buttons are not in buttonGroup1, so exclusive selection is kept by
        // hand. Without the second call, both could show as selected. Class indices are
        // zero-based: "Klasse 2" sets class 1.
        this.jRadioButton1.setSelected(false);
        //Klasse 1 ist erzeigte Klasse
        DataManager.getDataManager().setCurrentClass(1);
    }

    /**
     * Wählt Klasse 1 als aktuelle Objektklasse aus
     * @param evt
     */
    private void jRadioButton1ActionPerformed(ActionEvent evt) {
        //Ändere Selektion
        this.jRadioButton1.setSelected(true);
        // Same manual exclusion as for "Klasse 2". "Klasse 1" corresponds to class index 0.
        this.jRadioButton2.setSelected(false);
        //Klasse 0 ist erzeigte Klasse
        DataManager.getDataManager().setCurrentClass(0);
    }

    /**
     * Die Funktion ist die Handler-Funktion für das Anschalten der automatischen Auswertung des Datenstaztes.
     * Durch Anwählen der CheckBox wird die Methode ausgeführt.
     *@param evt
     */
    private void jCheckBoxAtOnceEvaluationActionPerformed(ActionEvent evt) {
        //Führt Methode optionChanged in DataManager aus
        DataManager.getDataManager().optionChanged(this.jCheckBoxAtOnceEvaluation.isSelected());
        //Drucke Statusinformation (leer, wenn die Option abgewählt wurde)
        DataManager.getDataManager().printStatus(this.jCheckBoxAtOnceEvaluation.isSelected() ? "Datensatz wird sofort ausgewertet" : " ");
    }

    /**
     * Die Funktion ist die Handler-Funktion für das "Löschen"-Feld.
     * Durch betätigen des Feldes wird die Methode ausgeführt.
     *@param evt
     */
    private void jToggleButtonDeleteObjectActionPerformed(ActionEvent evt) {
        //Aktion ist "Löschen"
        DataManager.getDataManager().setAction(DataObserver.ACTION_DELETE);
        //Drucke Statusinformation
        DataManager.getDataManager().printStatus("Klicken Sie auf das Objekt, das Sie löschen möchten");

    }

    /**
     * Die Funktion ist die Handler-Funktion der "Alles Löschen"-Taste.
     * Durch Drücken der Taste wird die Methode ausgeführt.
     *@param evt
     */
    private void jButtonDeleteAllObjectsActionPerformed(ActionEvent evt) {
        //Löscht alle Objekte aus dem Datensatz
        DataManager.getDataManager().clear();
    }

    /**
     * Die Funktion ist die Handler-Funktion für das "Hinzufügen"-Feld.
     * Durch betätigen des Feldes wird die Methode ausgeführt.
     *@param evt
     */
    private void jToggleButtonAddObjectActionPerformed(ActionEvent evt) {
        //Ändere Aktion auf "Hinzufügen"
        DataManager.getDataManager().setAction(DataObserver.ACTION_DRAW);
        //Drucke Statusinformation
        DataManager.getDataManager().printStatus("Fügen Sie neue Objekte durch Klicken hinzu");
    }

    /**
     * Die Funktion ist die Handler-Funktion für den Objektdatensatz.
     * Durch Auswählen eines Datensatzes, wird die Methode ausgeführt.
     *@param evt
     */
    private void jComboBoxDatasetActionPerformed(ActionEvent evt) {
        //Wähle aktuellen Datensatz an
        DataManager.getDataManager().setCurrentDataset(this.jComboBoxDataset.getSelectedIndex());
    }

    /**
     * Die Funktion ist die Handler-Funktion der "Aus Liste Löschen"-Taste.
     * Durch Drücken der Taste wird die Methode ausgeführt.
     *@param evt
     */
    private void jButtonDeleteDatasetActionPerformed(ActionEvent evt) {
        // With exactly one dataset left, deleting is refused, so the dataset list and the combo
        // box are never emptied through this button.
        if (DataManager.getDataManager().nrOfDatasets() == 1) {
            //Drucke Statusinformation darüber, dass nur der letzte "Datensatz" vorhanden ist
            DataManager.getDataManager().printStatus("Letzter Datensatz kann nicht gelöscht werden");
        } else {
            //Lösche aktuellen Datensatz
            DataManager.getDataManager().deleteDataset();
            //Drucke Statusinformation
            DataManager.getDataManager().printStatus("Datensatz wurde gelöscht");
        }
    }

    /**
     * Die Funktion ist die Handler-Funktion der "Umbenennen"-Taste.
     * Durch Drücken der Taste wird die Methode ausgeführt.
     *@param evt
     */
    private void jButtonRenameDatasetActionPerformed(ActionEvent evt) {
        String newtitle;

        JOptionPane pane = new JOptionPane();

        // showInputDialog returns null when the dialog is cancelled or closed. An empty entry is
        // not null and is passed on as the new title.
        newtitle = pane.showInputDialog(null, "Geben Sie einen Namen für diesen Datensatz ein:", "Datensatz umbenennen",
                JOptionPane.QUESTION_MESSAGE);

        // Only a cancelled dialog leaves the title unchanged.
        if (newtitle != null) {
            DataManager.getDataManager().setDatasetTitle(newtitle);
            //Drucke Statusinformation
            DataManager.getDataManager().printStatus("Datensatz wurde umbenannt");
        }
    }

    /**
     * Die Funktion ist die Handler-Funktion der "Neu"-Taste. Durch Drücken der Taste wird die Methode ausgeführt.
     * Die Funktion erzeugt einen neuen Datensatz und fügt ihn der Liste hinzu.
     *@param evt
     */
    private void jButtonNewActionPerformed(ActionEvent evt) {
        //Leg neuen Datensatz an
        DataManager.getDataManager().newDataset();
        //Drucke Statusinformation
        DataManager.getDataManager().printStatus("Neuer Datensatz wurde angelegt");
    }

    /**
     * notifies the Observer that the current dataset has changed
     */
    @Override
    public void DataCurrentDatasetChanged(int datasetNr) {
    }

    /**
     * Wird aufgerufen, wenn alle Objekte aus dem Datensatz gelöscht wurden
     */
    @Override
    public void DataAllObjectsRemoved() {
        //Drucke Statusinformation und Drucke Hilfe
        DataManager.getDataManager().printStatus("Alle Objekte wurden gelöscht");
        DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
    }

    /**
     * Hebt die Auswahl des "Löschen"-Feldes auf, wenn keine Aktion mehr aktiv ist.
     */
    @Override
    public void DataActionChanged(int action) {

        // The panel sets ACTION_DRAW for adding and ACTION_DELETE for deleting. Only ACTION_NONE is
        // handled here.
        // A button of a ButtonGroup cannot be deselected by itself, so the group is cleared.
        if (action == DataObserver.ACTION_NONE && this.jToggleButtonDeleteObject.isSelected()) {
            this.buttonGroup1.clearSelection();
        }
    }

    /**
     * gibt eine Statusnachricht aus
     * @param message
     */
    @Override
    public void printMessage(String message) {
    }

    /**
     * Wird aufgerufen, wenn ein Objekt gelöscht wurde
     * @param o
     */
    @Override
    public void DataObjectRemoved(Obj o) {
        //Drucke Statusinformation und Drucke Hilfe
        DataManager.getDataManager().printStatus("Objekt wurde gelöscht");

        // Help is shown once fewer than two objects remain. For example, deleting down to one
        // object or to none prints it.
        if (DataManager.getDataManager().nrOfObjects() < 2) {
            DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
        }
    }

    /**
     * Wird aufgerufen, wenn ein Datensatz angelegt, gelöscht oder umbenannt wurde
     * @param action
     * @param datasetNr
     */
    @Override
    public void DataDatasetsChanged(int action, int datasetNr) {

        //Fügt Datensatz hinzu
        if (action == DataObserver.ACTION_NEWDATASET) {
            this.jComboBoxDataset.addItem(DataManager.getDataManager().getDatasetTitle(datasetNr));
            // The selection follows DataManager's current dataset rather than the appended index.
            // Changing the selection fires the combo box listener, which passes the same index
            // back to setCurrentDataset.
            this.jComboBoxDataset.setSelectedIndex(DataManager.getDataManager().getCurrentDataset());
        }
        //Löscht Datensatz
        if (action == DataObserver.ACTION_DELETEDATASET) {
            // The entry is removed before a new selection is made, so the index refers to the list
            // after removal.
            this.jComboBoxDataset.removeItemAt(datasetNr);

            // The previous entry becomes selected; for example, deleting index 3 selects index 2.
            // Deleting index 0 selects the new first entry, which was index 1 before.
            // setSelectedIndex(0) needs at least one entry left, and the delete button keeps that
            // true by refusing to delete the last dataset.
            if (datasetNr > 0) {
                this.jComboBoxDataset.setSelectedIndex(datasetNr - 1);
            } else {
                this.jComboBoxDataset.setSelectedIndex(0);
            }
        }
        //Ändert Titel des Datensatzes
        if (action == DataObserver.ACTION_TITLECHANGED) {
            // There is no in-place replace for a combo box entry, so the renamed title is removed
            // and reinserted at the same position. Removing the selected entry moves the
            // selection, so the index is selected again afterwards. This assumes the combo box
            // order matches the dataset order in DataManager.
            this.jComboBoxDataset.removeItemAt(datasetNr);
            this.jComboBoxDataset.insertItemAt(DataManager.getDataManager().getDatasetTitle(datasetNr), datasetNr);
            this.jComboBoxDataset.setSelectedIndex(datasetNr);
        }
    }

    /**
     * Wird aufgerufen, wenn ein neues Objekt hinzugefügt wurde
     * @param o
     */
    @Override
    public void DataObjectAdded(Obj o) {
        //Drucke Statusinformation
        DataManager.getDataManager().printStatus("Objekt wurde hinzugefügt");
    }

    /**
     * Aktualisiert das Panel, wenn eine Option verändert worden ist
     * @param atOnceEvaluation
     */
    @Override
      public void OptionChanged(boolean atOnceEvaluation) {
       //Ändert den "Sofort auswerten"
        this.jCheckBoxAtOnceEvaluation.setSelected(atOnceEvaluation);

    }

    /**
     * Gibt eine Hilfe aus
     */
    @Override
    public void printHelp(String text, boolean append) {
    }
    
}
