/*
 * Builds the control panel for Fisher's linear discriminant: a Start button above a read-only text
 * area of instructions. Pressing Start runs startEstimation. So does a data change, but only while
 * immediate evaluation is switched on. startEstimation casts the classifier to
 * FishersLinearDiscriminant, calls computeWeight(true), then asks the shared DataManager to train,
 * with status messages before and after. The constructor registers the same classifier with
 * DataManager and must build the components before the first printHelp call, because printHelp
 * writes into jTextArea1. As a DataObserver, the panel reacts to dataset, object and option
 * notifications.
 */
package classifier;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class JFisherPanel extends JPanel implements DataObserver
{
    private JPanel jPanel4;
    private JButton jButton1;
    private JPanel jPanel1;
    private JPanel jPanel5;
    private JTextArea jTextArea1;
    /**
     * Typed as Classifier, but startEstimation casts it to FishersLinearDiscriminant, so any other
     * classifier type throws ClassCastException on the first estimation.
     */
    private Classifier _classifier;
    
    
    public JFisherPanel(Classifier classifier) 
    {
        super();
        _classifier = classifier;
        // Hands the classifier to the shared DataManager, so the DataManager.train() call in
        // startEstimation works on this same instance.
        DataManager.getDataManager().setClassifier(_classifier);
        initComponents();
        // Must come after initComponents, because jTextArea1 is still null until then.
        printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.",false);
    }
    
    
    
    
    private void initComponents()
    {
    
        jPanel4 = new JPanel();
        
        jButton1 = new JButton();
        
        jPanel1 = new JPanel();
        
        jPanel5 = new JPanel();
        jTextArea1 = new JTextArea();
        
       this.setLayout(new GridBagLayout());
        this.setBorder(new TitledBorder("Fisher's lineare Diskriminanzanalyse"));
        this.setBackground(Color.white);
        this.setName("Clustering");
        jPanel4.setLayout(new GridBagLayout());
        
        jPanel4.setBackground(Color.white);
        jButton1.setToolTipText("Diskriminanzanalyse starten");
        jButton1.setText("Start");
        // The anonymous listener only forwards the event, so the Start logic lives in
        // jButtonStartActionPerformed.
        jButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonStartActionPerformed(e);
            }
        });
        
        // Puts the button in the first cell of jPanel4, aligned to the left, with 10 pixels on the
        // left and top and 15 below.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(10,10,15,0);
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        jPanel4.add(jButton1, gridBagConstraints1);
        
        jPanel1.setBackground(Color.white);
        // gridx defaults to RELATIVE, so this empty filler lands to the right of the button;
        // weightx 1.0 gives it all the spare width and keeps the button at the left edge.
        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.weightx = 1.0;
        jPanel4.add(jPanel1, gridBagConstraints12);
        // The button row spans the full width (fill BOTH, weightx 1) but has weighty 0, so it
        // never grows in height.
        GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
        gridBagConstraints30.gridx = 0;
        gridBagConstraints30.gridy = 0;
        gridBagConstraints30.fill = GridBagConstraints.BOTH;
        gridBagConstraints30.weightx = 1.0;
        this.add(jPanel4, gridBagConstraints30);
        
        jPanel5.setLayout(new GridBagLayout());
        jPanel5.setBorder(new TitledBorder("Bedienungshinweise"));
        jPanel5.setBackground(Color.white);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setLineWrap(true);
        jTextArea1.setEditable(false);
        jTextArea1.setRows(11);
        jTextArea1.setForeground(new Color(102,102,153));
        jTextArea1.setMaximumSize(jPanel5.getSize());
        GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
        gridBagConstraints41.gridx = 0;
        gridBagConstraints41.gridy = 0;
        gridBagConstraints41.fill = GridBagConstraints.BOTH;
        gridBagConstraints41.insets = new Insets(5,0,5,0);
        gridBagConstraints41.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints41.weightx = 1.0;
        gridBagConstraints41.weighty = 1.0;
        jPanel5.add(jTextArea1, gridBagConstraints41);
        // The instructions panel sits in row 1 with weighty 1.0, so it takes all the extra height
        // of this panel.
        GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
        gridBagConstraints33.gridx = 0;
        gridBagConstraints33.gridy = 1;
        gridBagConstraints33.fill = GridBagConstraints.BOTH;
        gridBagConstraints33.weightx = 1.0;
        gridBagConstraints33.weighty = 1.0;
        this.add(jPanel5, gridBagConstraints33);
        
    }
    
    
    /**
     * The first printHelp call has append false and clears the old text; the next three append.
     * The text therefore ends as two hints before estimation and two after it.
     */
    private void jButtonStartActionPerformed(ActionEvent e)
    {
        DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.",false);
        DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.",true);
        
        startEstimation();

        DataManager.getDataManager().printHelp("Halten Sie 'Umschalt' + linke Maustaste gedrückt, um die Projektionsgerade im Eingabefenster zu drehen.",true);
        DataManager.getDataManager().printHelp("Halten Sie 'Umschalt' + linke Maustaste gedrückt, um den Projektionswinkel im Kostenfenster zu verändern.",true);
    }
    
    
    
    ///////////////////////////////////
    //  DataObserver interface       //
    ///////////////////////////////////
    
    public void DataDatasetsChanged(int action, int datasetNr) 
    {
        // Re-estimates only when immediate evaluation is on; otherwise a change waits for the next
        // press of Start.
        if (_atOnceEvaluation)
            startEstimation();
    }
    
    
    /**
     * Estimation still depends on the flag, but the two default hints are reset on every added
     * object.
     */
    public void DataObjectAdded(Obj obj)
    {
        if (_atOnceEvaluation)
                startEstimation();
        DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.",false);
        DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.",true);
    }
    
    
    public void DataAllObjectsRemoved()
    {
    }
    
    
    public void DataObjectRemoved(Obj obj)
    {
        if (_atOnceEvaluation)
                startEstimation();
    }
    
    
    public void DataCurrentDatasetChanged(int datasetNr)
    {
        if (_atOnceEvaluation)
                startEstimation();
    }
    
    
    public void DataActionChanged(int action)
    {
    }
    
    
    public void printMessage(String message)
    { }
    
    
    
    /**
     * When the flag turns true, estimation runs at once, so edits made while it was off are picked
     * up without pressing Start.
     */
    public void OptionChanged(boolean atOnceEvaluation) 
    {
        _atOnceEvaluation = atOnceEvaluation;
        if (_atOnceEvaluation)
            startEstimation();
    }
    
    
    
    /**
     * Weights are recomputed on the classifier before DataManager.train() is invoked. The two
     * status lines bracket both calls on the calling thread.
     */
    private void startEstimation()
    {
        DataManager.getDataManager().printStatus("Klassifikation läuft...");
        ((FishersLinearDiscriminant)_classifier).computeWeight(true);
        DataManager.getDataManager().train();
        DataManager.getDataManager().printStatus("Klassifikation beendet");
    }
    
     /**
      * Starts false, so no data notification triggers estimation until OptionChanged(true)
      * arrives.
      */
     private boolean _atOnceEvaluation = false;
     
     
    
    
     /**
     *  Writes help text to the jTextArea.
     *  @param message the help text that should be written to the jTextArea
     *  @param append true: the help text is appended, otherwise the older text is replaced by the new help text.
     */
    public void printHelp(String message,boolean append)
    {
        // The two newlines leave a blank line between consecutive messages in the text area.
        String helpMessage = message + "\n\n";
        if (append)
        {
            jTextArea1.append(helpMessage);
        }
        else
        {
            String oldText = jTextArea1.getText();
            // Replacing the range 0 to the old length swaps out the whole text; when the area is
            // empty the range is 0..0 and the message is simply inserted.
            jTextArea1.replaceRange(helpMessage,0,oldText.length());
        }
    }
    
    

    
    
}
