package classifier;

import java.util.Iterator;

// Lernt nur zwischen zwei Klassen
public class BatchPerceptron implements Classifier, LDA
{
   public BatchPerceptron()
   {
   }

   public void classify(Dataset dataset)
   {
      double val;

      // Liest vom uebergebenen Dataset iteratorweise Objekte
      // ein und klassifiziert diese
      Obj obj;
      for (Iterator i = dataset.iterator(); i.hasNext() == true; )
      {
         obj = (Obj)i.next();

         // _wz is the constant homogeneous coordinate, so _az * _wz acts as the offset. A value of
         // exactly 0.0 gives class 0.
         val = _ax * obj.x() + _ay * obj.y() + _az * _wz;

         if (val < 0.0)
            obj.label(1);
         else
            obj.label(0);
      }
   }

   // Klassifiziert die ersten objCount Objekte des Datensatzes dataset
   public void classify(Dataset dataset, int objCount)
   {
      Iterator i = dataset.iterator();
      int cnt;
      double val;
      Obj obj;

      // Liest vom uebergebenen Dataset iteratorweise Objekte
      // ein und klassifiziert diese
      for (cnt = 0; (cnt < objCount) && (i.hasNext() == true); cnt++)
      {
         obj = (Obj)i.next();

         val = _ax * obj.x() + _ay * obj.y() + _az * _wz;

         if (val < 0.0)
            obj.label(1);
         else
            obj.label(0);
      }
   }

   public int classify(Obj obj)
   {
      if (obj.x() * _ax + obj.y() * _ay + _wz * _az < 0.0)
      {
         obj.label(1);
         return 1;
      }
      else
      {
         obj.label(0);
         return 0;
      }
   }

   /**
    * Continues from the current weight vector. Only reset() restores the start vector of all _wz.
    */
   public void train(Dataset dataset)
   {
      double x;
      double y;
      double z;
      Obj obj;
      double sx;
      double sy;
      double sz;
      int misclass;
      int sweep;
      int maxSweeps;

      // Maximale Anzahl der Sweeps
      if (_stepwise == false)
         maxSweeps = _maxSweeps;
      else
      {
         // Stepwise nur einen Schritt pro Aufruf
         if (_sweep == 0)
            maxSweeps = 0;
         else
            maxSweeps = 1;
      }

      // In stepwise mode the first call (_sweep == 0) does no sweep and only reports the start
      // state, and later calls do one sweep each. With maxSweeps at 0 or below, misclass stays 1,
      // so the result is reported as no convergence.
      sweep = 0;
      misclass = 1;
      while ((misclass > 0) && (sweep < maxSweeps))
      {
         sweep++;
         misclass = 0;
         // Corrections are summed over the full pass and applied once after it, as a batch step
         // rather than per point.
         sx = 0.0;
         sy = 0.0;
         sz = 0.0;

         for (Iterator i = dataset.iterator(); i.hasNext(); )
         {
            obj = (Obj)i.next();

            x = obj.x();
            y = obj.y();
            z = _wz;

            // Objekte der Klasse 1 werden am Ursprung gespiegelt
            if (obj.classLabel() == 1)
            {
               // After mirroring, a single test (product >= 0) means correct for both classes.
               x = -x;
               y = -y;
               z = -z;
            }

            // Falsch klassifiziert: Korrekturterm aufsummieren
            if (x * _ax + y * _ay + z * _az < 0.0)
            {
               sx += x;
               sy += y;
               sz += z;

               misclass++;
            }
         }

         // Gewichtsvektor um die aufsummierten Korrekturen verschieben
         _ax += sx;
         _ay += sy;
         _az += sz;
      }

      // Messagetext erstellen
      if (_stepwise == true)
      {
         // Wie viele Objekte sind jetzt *falsch* klassifiziert?
         int missclassified = 0;

         for (Iterator i = dataset.iterator(); i.hasNext(); )
         {
            obj = (Obj)i.next();

            x = obj.x();
            y = obj.y();
            z = _wz;

            // Objekte der Klasse 1 werden am Ursprung gespiegelt
            if (obj.classLabel() == 1)
            {
               x = -x;
               y = -y;
               z = -z;
            }

            if (x * _ax + y * _ay + z * _az < 0.0)
               missclassified++;
         }
         // _sweep still holds its value from before the increment below, so the first stepwise
         // call reports sweep 0.
         _messageText = "Sweep Nr. " + _sweep + ": " + missclassified + " Objekte falsch klassifiziert";
      }
      else
      {
         // War die Klassifikation nach maxSweeps Sweeps immer noch nicht
         // fehlerfrei?
         if (misclass > 0)
            _messageText = "Beendet: Keine Konvergenz";
         else
            _messageText = "Beendet: " + sweep + " Sweeps benötigt";
      }

      _sweep++;
   }

   public void reset()
   {
      _ax = _wz;
      _ay = _wz;
      _az = _wz;

      _sweep = 0;
      _messageText = "";
   }

   // Setzt maximale Anzahl der durchzurechnenden Sweeps
   public void maxSweeps(int maxSweeps)
   {
      _maxSweeps = maxSweeps;
   }

   // Gibt an, ob stepwise klassifiziert werden soll oder gleich alles am stueck
   public void stepwise(boolean value)
   {
      _stepwise = value;

      // Bei jeder Aenderung zuruecksetzen
      reset();
   }

   public String messageText()
   {
      return _messageText;
   }

   // Liefert die Koeffizienten der Trenngeraden
   public boolean GetLDA(double lda[])
   {
      // lda must hold at least 3 entries. The boundary is lda[0]*x + lda[1]*y + lda[2] = 0.
      lda[0] = _ax;
      lda[1] = _ay;
      lda[2] = _az * _wz;

      return true;
   }

   // Gewichtsvektor (ax, ay, az) und Wert der homogenen Koordinate
   private double _ax = 1.0;
   private double _ay = 1.0;
   private double _az = 1.0;
   /**
    * _wz is never changed in this class. reset() also uses it as the start value for all three
    * weights.
    */
   private double _wz = 1.0;
   private boolean _stepwise = false;
   private int _maxSweeps = 10000;
   private int _sweep = 0;
   private String _messageText;
}
