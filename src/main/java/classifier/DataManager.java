/*
 * Keeps the single shared list of datasets together with the selected dataset, the drawing class,
 * the tool action and the active classifier, and reports each change to the attached observers.
 * Most editing calls act on the dataset at _currentDataset, then drop the trained flag, sending
 * ACTION_NOTTRAINED once, before firing their own event, so observers see training become invalid
 * first. train runs the classifier on the current dataset and then classifies it so its objects
 * get labels; classify trains first while nothing is trained. The list never becomes empty, which
 * keeps _currentDataset a valid index.
 */
package classifier;

import java.util.ArrayList;
import java.util.Iterator;

public class DataManager
{
   // Singleton Constructor
   private DataManager()
   {
      _datasets = new ArrayList();
      _dataObserver = new ArrayList();

      // _datasets beinhaltet immer mind. 1 Element
      Dataset dataset = new Dataset();

      // Neuen Datensatz zur Liste aller Datensaetze dazugeben
      _datasets.add(dataset);

      // Index 0 is the dataset just added; the defaults are the draw tool, class 0 and two
      // classes.
      _currentDataset = 0;
      _action = DataObserver.ACTION_DRAW;
      _currentClass = 0;
      _maxClasses = 2;

      _trained = false;
   }

   /**
    * Builds the instance lazily on the first call and hands back the same one afterwards, until
    * init clears it.
    */
   public static DataManager getDataManager()
   {
      if (_dataManager == null)
          _dataManager = new DataManager();

      return _dataManager;
   }

   // Setzt die Zaehler der Dataset Klasse und den Singleton zurueck
   public static void init()
   {
      // Resetting Dataset's title counters along with the instance means the next getDataManager
      // call builds a fresh manager whose first dataset is numbered from 0 again.
      Dataset.init();

      _dataManager = null;
   }

   /**
    * Observers are notified in attach order; attaching the same observer twice makes it receive
    * each event twice, and detach removes only the first occurrence.
    */
   public void attach(DataObserver dataObserver)
   {
      _dataObserver.add(dataObserver);
   }

   public void detach(DataObserver dataObserver)
   {
      _dataObserver.remove(dataObserver);
   }

   // Setzt aktuelles Dataset. Die Indizierung
   // faengt bei 0 an. Hat sich nur was geaendert wird ein
   // Event ausgeloest
   public void setCurrentDataset(int datasetNr)
   {
      // Only a real change fires events. An index that names no dataset, such as the passing
      // selection of the combo box while an entry is removed, is ignored.
      if (_currentDataset != datasetNr && datasetNr >= 0 && datasetNr < _datasets.size())
      {
         _currentDataset = datasetNr;

         // Training belongs to the dataset that was current, so switching datasets makes it
         // invalid.
         if (_trained)
         {
            _trained = false;
            fireActionChanged(DataObserver.ACTION_NOTTRAINED);
         }

         fireCurrentDatasetChanged();
      }
   }

   public int getCurrentDataset()
   {
      return _currentDataset;
   }

   public void newDataset()
   {
      Dataset dataset = new Dataset();

      _datasets.add(dataset);
      // The new, empty dataset becomes the current one; its index is the old size, e.g. with 2
      // datasets it gets index 2.
      _currentDataset = _datasets.size() - 1;

      if (_trained)
      {
         _trained = false;
         fireActionChanged(DataObserver.ACTION_NOTTRAINED);
      }

      // The list change is fired before the selection change, so observers already know the entry
      // at the new index when they are told to select it.
      fireDatasetsChanged(DataObserver.ACTION_NEWDATASET, _currentDataset);
      fireCurrentDatasetChanged();
   }

   public void open(String filename)
   {
   }

   public void save(String filename)
   {
   }

   // Loescht alle Objekte des aktuellen Datensets (aber das Dataset selbst bleibt
   // dabei bestehen),
   public void clear()
   {
      ((Dataset)_datasets.get(_currentDataset)).clear();

      if (_trained)
      {
         _trained = false;
         fireActionChanged(DataObserver.ACTION_NOTTRAINED);
      }

      fireAllObjectsRemoved();
   }

   // Loescht alle Datensaetze bis auf einen und leert diesen
   public void clearAll()
   {
      // deleteDataset removes the current entry on each pass and refuses at one, so the loop ends
      // with exactly one dataset left, which clear then empties.
      while (_datasets.size() > 1)
         deleteDataset();
      clear();
   }

   // Loescht das aktuelle Dataset, der letzte verbleibende
   // Datensatz wird jedoch nicht geloescht
   public void deleteDataset()
   {
      // With a single dataset left the call only sends a message to every observer and changes
      // nothing.
      if (_datasets.size() <= 1)
      {
         for (int i = 0; i < _dataObserver.size(); i++)
            ((DataObserver)_dataObserver.get(i)).printMessage("Last remaining dataset cannot be deleted.");

         return;
      }

      _datasets.remove(_currentDataset);

      // The event carries the index that was removed, before _currentDataset is adjusted.
      fireDatasetsChanged(DataObserver.ACTION_DELETEDATASET, _currentDataset);

      // If the last entry was removed the index now points past the end and moves back by one,
      // e.g. removing index 2 of 3 leaves size 2 and index 1; otherwise the following dataset
      // slides into the same index.
      if (_currentDataset == _datasets.size())
         _currentDataset--;

      if (_trained)
      {
         _trained = false;
         fireActionChanged(DataObserver.ACTION_NOTTRAINED);
      }

      fireCurrentDatasetChanged();
   }

   public void add(double x, double y)
   {
      // The new object is built with the currently selected class.
      Obj obj = new Obj(x, y, _currentClass);

      ((Dataset)_datasets.get(_currentDataset)).add(obj);

      if (_trained)
      {
         _trained = false;
         fireActionChanged(DataObserver.ACTION_NOTTRAINED);
      }

      fireObjectAdded(obj);
   }

   public void add(Obj obj)
   {
      ((Dataset)_datasets.get(_currentDataset)).add(obj);

      if (_trained)
      {
         _trained = false;
         fireActionChanged(DataObserver.ACTION_NOTTRAINED);
      }

      fireObjectAdded(obj);
   }

   /**
    * The boolean from Dataset.remove is ignored, so the removed event is fired even when the
    * object was not in the dataset.
    */
   public void remove(Obj obj)
   {
      ((Dataset)_datasets.get(_currentDataset)).remove(obj);

      if (_trained)
      {
         _trained = false;
         fireActionChanged(DataObserver.ACTION_NOTTRAINED);
      }

      fireObjectRemoved(obj);
   }

   // Trainiert den Klassifikator mit dem aktuellen Dataset
   public void train()
   {
      // Without a classifier the call does nothing: no state changes and no event.
      Dataset dataset = (Dataset)_datasets.get(_currentDataset);

      // Nur trainieren, falls ein Klassifikator gesetzt ist
      if (_classifier != null)
      {
         _classifier.train(dataset);

         // Setting the flag before classify stops classify from training a second time.
         _trained = true;

         // Aktuelles Dataset klassifizieren, damit die Objekte
         // angemalt werden
         classify(dataset);

         // Observers hear of the trained state only after the current dataset has been labelled.
         fireActionChanged(DataObserver.ACTION_ISTRAINED);
      }
   }

   public void classify(Dataset dataset)
   {
      if (_classifier != null)
      {
         // While untrained, the classifier is trained on the current dataset, whichever dataset is
         // being classified; _trained stays false, so the next call trains again.
         if (_trained == false)
         {
            Dataset _dataset = (Dataset)_datasets.get(_currentDataset);
            _classifier.train(_dataset);
         }

         _classifier.classify(dataset);
      }
   }

   /**
    * Same as classify(dataset), but only the first objectCount objects are labelled.
    */
   public void classify(Dataset dataset, int objectCount)
   {
      if (_classifier != null)
      {
         if (_trained == false)
         {
            Dataset _dataset = (Dataset)_datasets.get(_currentDataset);
            _classifier.train(_dataset);
         }

         _classifier.classify(dataset, objectCount);
      }
   }

   // Hole Iterator fuer aktuelle Punktemenge
   public Iterator iterator()
   {
      // Iterates the live object list of the current dataset; adding or removing objects through
      // this manager during the iteration makes the ArrayList iterator fail.
      return ((Dataset)_datasets.get(_currentDataset)).iterator();
   }

   public void setClassifier(Classifier classifier)
   {
      // Only stores the reference; no event is fired.
      _classifier = classifier;
   }

   public void setAction(int action)
   {
      if (action != _action)
      {
         _action = action;
         // ACTION_ISTRAINED and ACTION_NOTTRAINED use the same DataActionChanged callback, but
         // only values passed through setAction are stored in _action.
         fireActionChanged(_action);
      }
   }

   public int getAction()
   {
      return _action;
   }

   public void setCurrentClass(int dataClass)
   {
      // Changing the drawing class also drops the trained state and reports a current-dataset
      // change, although the dataset itself stays the same.
      _currentClass = dataClass;

      if (_trained)
      {
         _trained = false;
         fireActionChanged(DataObserver.ACTION_NOTTRAINED);
      }

      fireCurrentDatasetChanged();
   }

   public int getCurrentClass()
   {
      return _currentClass;
   }

   // Anzahl der Objekte im *aktiven* Dataset
   public int nrOfObjects()
   {
      Dataset _dataset = (Dataset)_datasets.get(_currentDataset);

      // Returns -1 only for a null list entry; an index outside the list throws instead.
      if (_dataset != null)
         return _dataset.nrOfObjects();
      else
         return -1;
   }

   public int nrOfDatasets()
   {
      return _datasets.size();
   }

   /**
    * Indexes the list directly, so a number outside 0 to nrOfDatasets() minus one throws.
    */
   public String getDatasetTitle(int dataSet)
   {
      return ((Dataset)_datasets.get(dataSet)).getTitle();
   }

   public String getDatasetTitle()
   {
      return ((Dataset)_datasets.get(_currentDataset)).getTitle();
   }

   /**
    * Renaming leaves the trained state alone; observers get ACTION_TITLECHANGED with the current
    * index.
    */
   public void setDatasetTitle(String title)
   {
      // Titel setzen
      ((Dataset)_datasets.get(_currentDataset)).setTitle(title);

      // Mitteilen
      fireDatasetsChanged(DataObserver.ACTION_TITLECHANGED, _currentDataset);
   }

   public Dataset getDataset(int dataSet)
   {
      return (Dataset)_datasets.get(dataSet);
   }

   public Dataset getDataset()
   {
      return (Dataset)_datasets.get(_currentDataset);
   }

   // Gibt Auskunft, ob gerade eben trainiert wurde
   public boolean isTrained()
   {
      return _trained;
   }

   /**
    * Each fire helper calls every attached observer in attach order and passes the event data
    * straight through.
    */
   private void fireDatasetsChanged(int action, int datasetNr)
   {
      for (int i = 0; i < _dataObserver.size(); i++)
         ((DataObserver)_dataObserver.get(i)).DataDatasetsChanged(action, datasetNr);
   }

   private void fireCurrentDatasetChanged()
   {
      for (int i = 0; i < _dataObserver.size(); i++)
          ((DataObserver)_dataObserver.get(i)).DataCurrentDatasetChanged(_currentDataset);
   }

   private void fireObjectAdded(Obj obj)
   {
      for (int i = 0; i < _dataObserver.size(); i++)
          ((DataObserver)_dataObserver.get(i)).DataObjectAdded(obj);
   }

   private void fireObjectRemoved(Obj obj)
   {
      for (int i = 0; i < _dataObserver.size(); i++)
          ((DataObserver)_dataObserver.get(i)).DataObjectRemoved(obj);
   }

   private void fireAllObjectsRemoved()
   {
      for (int i = 0; i < _dataObserver.size(); i++)
          ((DataObserver)_dataObserver.get(i)).DataAllObjectsRemoved();
   }

   private void fireActionChanged(int action)
   {
      for (int i = 0; i < _dataObserver.size(); i++)
          ((DataObserver)_dataObserver.get(i)).DataActionChanged(action);
   }

   /**
    * Pure relay: the flag is not stored here, only forwarded to every observer.
    */
   public void optionChanged(boolean atOnceEvaluation)
   {
      for (int i = 0; i < _dataObserver.size(); i++)
          ((DataObserver)_dataObserver.get(i)).OptionChanged(atOnceEvaluation);
   }

   /**
    * Carries progress text, e.g. from AdaBoost training, to each observer's printMessage.
    */
   public void printStatus(String text)
   {
      for (int i = 0; i < _dataObserver.size(); i++)
          ((DataObserver)_dataObserver.get(i)).printMessage(text);
   }

   public void printHelp(String message, boolean append)
   {
      for (int i = 0; i < _dataObserver.size(); i++)
         ((DataObserver)_dataObserver.get(i)).printHelp(message, append);
   }

   /**
    * Null until the first getDataManager call and again after init.
    */
   private static DataManager _dataManager = null;

   /**
    * Null until setClassifier; train and classify do nothing while it is null.
    */
   private Classifier _classifier = null;

   private ArrayList _datasets = null;
   // Das aktuelle Dataset, wenn es geaendert wurde
   // wird ein Event an die Beobachter geschickt
   private int _currentDataset;

   /**
    * Tool action; setAction fires an event only when it changes.
    */
   private int _action;

   private int _currentClass;
   private int _maxClasses;

   /**
    * Set only by train and cleared by most edits; classify reads it to decide whether to train
    * first.
    */
   private boolean _trained = false;

   /**
    * Observers in notification order; unlike the other fields this one has package access.
    */
   ArrayList _dataObserver = null;
}
