package classifier;

import java.util.ArrayList;
import java.util.Iterator;

public class Dataset
{
   /**
    * Resets both title counters. DataManager.init() calls this.
    */
   public static void init()
   {
      Dataset._createdDatasets = 0;
      _numberOfNotAppendedDatasets = 0;
   }

   public Dataset()
   {
      _title = "Datensatz " + _createdDatasets;
      _createdDatasets++;

      _filename = null;
   }

   // Mit notAppended == true wird der Titel aus einem eigenen Zaehler gebildet,
   // so dass die Nummerierung der normalen Datensaetze nicht veraendert wird
   public Dataset(boolean notAppended)
   {
      // AdaBoost builds its subsamples with true, so the numbering of normal datasets is not
      // advanced. With false it matches the default constructor.
      if (notAppended)
      {
         _title = "Datensatz " + _numberOfNotAppendedDatasets;
         _numberOfNotAppendedDatasets++;
      }
      else
      {
         _title = "Datensatz " + _createdDatasets;
         _createdDatasets++;
      }

      _filename = null;
   }

   // Datensatz ohne Titel, die Zaehler bleiben unveraendert
   public Dataset(int dummy)
   {
      // Neither counter advances.
      _title = "";
      _filename = null;
   }

   public Obj getObject(int objnr)
   {
      return (Obj)_objects.get(objnr);
   }

   // Iterator ueber alle Objekte
   public Iterator iterator()
   {
      return _objects.iterator();
   }

   public String getTitle()
   {
      return _title;
   }

   public void setTitle(String title)
   {
      _title = title;
   }

   public String getFilename()
   {
      return _filename;
   }

   // Fuegt ein Objekt den Datensammlungen hinzu
   public void add(Obj obj)
   {
      _objects.add(obj);
   }

   // Loescht ein Objekt
   public boolean remove(Obj obj)
   {
      // Removes a single occurrence and returns false when the object is absent.
      return _objects.remove(obj);
   }

   // Alle Objekte loeschen
   public void clear()
   {
      _objects.clear();
   }

   // Anzahl der Objekte
   public int nrOfObjects()
   {
      return _objects.size();
   }

   private static int _createdDatasets = 0;

   private static int _numberOfNotAppendedDatasets = 0;

   // ArrayList mit Objekten
   private ArrayList _objects = new ArrayList();

   private String _title;

   private String _filename;
}
