/*
 * Callbacks that DataManager calls on every attached observer to report dataset, object, action
 * and message changes, plus the integer codes passed as action arguments.
 */
package classifier;

public interface DataObserver
{
   // Alles was sich vom Datensatz aendert... (d.h.: Groesse, Anzahl der
   // Datensaetze etc. wird von hier aufgerufen)
   public void DataCurrentDatasetChanged(int datasetNr);
   public void DataDatasetsChanged(int action, int datasetNr);
   public void DataObjectAdded(Obj obj);
   public void DataObjectRemoved(Obj obj);
   public void DataAllObjectsRemoved();
   public void DataActionChanged(int action);
   public void printMessage(String msg);
   public void OptionChanged(boolean atOnceEvaluation);
   public void printHelp(String message, boolean append);

   public static final int ACTION_NONE    = 0;
   public static final int ACTION_DRAW    = 1;
   public static final int ACTION_DELETE  = 2;
   public static final int ACTION_ISTRAINED  = 3;
   public static final int ACTION_NOTTRAINED  = 4;

   /**
    * These codes go with DataDatasetsChanged and reuse the values 1 to 3 of the codes above, so
    * their meaning depends on the callback receiving them.
    */
   public static final int ACTION_NEWDATASET = 1;
   public static final int ACTION_DELETEDATASET = 2;
   public static final int ACTION_TITLECHANGED = 3;
}
