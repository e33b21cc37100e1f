/*
 * Shows one line of status text in a label stretched across the panel. printMessage replaces the
 * text and paints it at once. It is the only method here with an effect, because the data, option
 * and help callbacks are all empty.
 */
package classifier;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class JStatusPanel extends JPanel implements DataObserver{
  public JStatusPanel(){
    initComponents();
    // A single space instead of empty text gives the label the height of one line of its font, so
    // the panel has its full height before the first message arrives.
    jLabel1.setText(" ");
    jLabel1.paintImmediately(0,0,200,50);
  }

  private void initComponents(){//GEN-BEGIN:initComponents
    jLabel1 = new JLabel();

    setLayout(new GridBagLayout());

    setForeground(Color.white);
    setBackground(Color.white);
    jLabel1.setToolTipText("Zeigt den aktuellen Status des Applets an");
    jLabel1.setBackground(Color.lightGray);
    jLabel1.setFont(new Font("Dialog", Font.PLAIN, 11));
    GridBagConstraints gridBagConstraints1;

    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints1.insets = new Insets(2, 6, 2, 0);
    gridBagConstraints1.anchor = GridBagConstraints.WEST;
    gridBagConstraints1.weightx = 1.0;
    add(jLabel1, gridBagConstraints1);

  }
  public void DataDatasetsChanged(int action, int datasetNr){}
  public void DataObjectAdded(Obj o){}
  public void DataAllObjectsRemoved(){}
  public void DataObjectRemoved(Obj o){}
  public void DataCurrentDatasetChanged(int datasetNr){}
  public void DataActionChanged(int action){}

  public void printMessage(String message){
    jLabel1.setText(message);
    // paintImmediately draws now instead of queuing a repaint, but only the top-left 200 by 50
    // pixel area of the label.
    jLabel1.paintImmediately(0,0,200,50);
  }
  
  public void OptionChanged(boolean atOnceEvaluation){}

  public void printHelp(String message, boolean append){}

  //GEN-BEGIN:variables
  private JLabel jLabel1;
  //GEN-END:variables


}
