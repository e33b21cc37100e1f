package classifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

// AdaBoost Algorithmus
public class AdaBoost implements Classifier
{
   /**
    * Both cumulative lists start empty and stay parallel: the sums at index i of _WeightedSumsList
    * belong to the dataset at index i of _DatasetList.
    */
   public AdaBoost()
   {
      _WeakLearner = new ArrayList();
      _alpha = new ArrayList();

      _DatasetList = new ArrayList();
      _WeightedSumsList = new ArrayList();
   }

   public void classify(Dataset dataset)
   {
      classify(dataset, dataset.nrOfObjects());
   }

   // Klassifiziert ein einzelnes Objekt
   public int classify(Obj obj)
   {
      double f = 0.0;

      for (int i = 0; i < _alpha.size(); i++)
      {
         ((Classifier)_WeakLearner.get(i)).classify(obj);
         // A weak learner that votes class 0 adds its alpha and one that votes class 1 subtracts
         // it, because -2*label+1 maps 0 to +1 and 1 to -1. The learner's label on obj is
         // overwritten below.
         f += ((Double)_alpha.get(i)).doubleValue() * (-2*obj.label() + 1);
      }

      // A tie, including f == 0.0 when there are no learners yet, goes to class 0.
      if (f < 0.0)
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

   // Klassifiziert die ersten objCount Objekte des Datensatzes dataset
   public void classify(Dataset dataset, int objCount)
   {
      Iterator i = dataset.iterator();
      int cnt;

      // Liest vom uebergebenen Dataset iteratorweise Objekte
      // ein und klassifiziert diese
      for (cnt = 0; (i.hasNext() == true) && (cnt < objCount); cnt++)
         classify((Obj)i.next());
   }

   // Klassifiziert ein Dataset kumulativ: die gewichteten Summen je Objekt
   // werden ueber die Aufrufe hinweg fortgefuehrt, so dass jeweils nur der
   // neueste Weak Learner ausgewertet werden muss
   private void classifyCummulative(Dataset dataset)
   {
      // Sind wir schon mal in dieser Methode fuer dieses DataSet gewesen?
      if (_DatasetList.indexOf(dataset) > -1)
      {
         // Die bisher aufsummierten Werte fuer dieses Dataset holen
         ArrayList sums = (ArrayList)_WeightedSumsList.get(_DatasetList.indexOf(dataset));

         // Alle Datenpunkte in diesem DataSet durchgehen
         for (int i = 0; i < dataset.nrOfObjects(); i++)
         {
            // Each pass adds only the newest learner's vote to the stored sum. So this must run
            // exactly once per added learner, or that learner is counted twice. Sums are matched
            // to objects by position, and datasets are found by identity because Dataset keeps
            // Object.equals.
            Obj obj = dataset.getObject(i);

            // Objekt klassifizieren
            ((Classifier)_WeakLearner.get(_WeakLearner.size()-1)).classify(obj);

            // Je nach vergebener Klasse wird das Alpha des neuesten
            // Lerners addiert oder abgezogen
            double Sum = ((Double)sums.get(i)).doubleValue() + ((Double)_alpha.get(_WeakLearner.size()-1)).doubleValue() * (-2*obj.label() + 1);

            // Neue Summe merken
            sums.set(i, new Double(Sum));

            // Das Objekt labeln
            if (Sum < 0.0)
               obj.label(1);
            else
               obj.label(0);
         }
      }
      else
      {
         // Zu den bereits bearbeiteten DataSets dazugeben
         _DatasetList.add(dataset);

         // Array mit den Summen fuer alle Objekte dieses Datensets erzeugen
         ArrayList sums = new ArrayList();

         // Dies mit der Liste der Summen verbinden
         _WeightedSumsList.add(sums);

         // Alle Elemente jetzt erst mal auf 0.0 setzen, damit fuer
         // jeden Index eine Summe existiert
         for (int i = 0; i < dataset.nrOfObjects(); i++)
            sums.add(new Double(0.0));

         // Die Summen sind noch alle 0.0,
         // also Methode jetzt rufen um Summen zu berechnen
         classifyCummulative(dataset);
      }
   }

   // Trainiert entweder komplett (bis zu RepetitionRate Schritte) oder
   // im stepwise Modus einen Schritt pro Aufruf
   public void train(Dataset dataset)
   {
      // Gemerktes Dataset aktualisieren
      _Dataset = dataset;

      // Alles auf einmal trainieren
      if (!_stepwise)
      {
         // A full run restarts from equal weights and stops early once a step reaches zero
         // weighted error. A NaN error, which DoStep returns when no factory is set, ends the
         // loop before any error is recorded.
         double err;
         _step = 0;

         // Init (Wichtungen vorbereiten)
         Init(dataset);

         // _CummulativeError[l] holds the unweighted error of the first l+1 learners. Entries
         // after an early stop stay 0.0.
         int l = 0;
         err = Double.MAX_VALUE;

         // Neues Array zum abspeichern anlegen
         _CummulativeError = new double[_RepetitionRate];

         // Jetzt bis zu RepetitionRate Schritte machen lassen
         while ((l < _RepetitionRate) && (err > 0.0))
         {
            err = DoStep(dataset);
            if (Double.isNaN(err))
               break;

            // Zwischenergebnisse merken
            _CummulativeError[l] = Error(dataset);

            // Mitteilen
            l++;
            // Integer percent, e.g. l = 5 of a rate of 25 gives 20.
            DataManager.getDataManager().printStatus("Klassifikation läuft... " + (l*100/_RepetitionRate) + "%");
         }

         // Aktuellen weak Learner loeschen
         _CurrentWeakLearner = null;

         // Reset
         _step = 0;
         // Subsample flags from the last step are cleared, so no object stays marked after full
         // training.
         for (int i = 0; i < dataset.nrOfObjects(); i++)
            dataset.getObject(i).isSubsample(false);

         // The stepwise path below runs Init only when _step is 0 (first call or after reset) and
         // does one boosting step per call. It nulls _CummulativeError, so CummulativeError() then
         // returns false.
         return;
      }

      // Training Schritt fuer Schritt
      // Wurde bereits reset() aufgerufen um das Training *zurueck* auf 0 zu setzen,
      // oder ist dies der erste Schritt?
      if (_step == 0)
         Init(dataset);

      // Schritt veranlassen
      DoStep(dataset);

      // Aufraeumen
      _CummulativeError = null;
   }

   // Initialisiert die Gewichte und leert die Listen der Lerner
   private void Init(Dataset dataset)
   {
      // Gewichte anlegen, diese sind am Anfang alle gleich
      _Weights = new double[dataset.nrOfObjects()];

      // Weights start equal and sum to 1, e.g. 4 objects get 0.25 each; Subsample relies on that
      // sum. Each weight is also copied into its object.
      for (int i = 0; i < dataset.nrOfObjects(); i++)
      {
         _Weights[i] = 1.0 / dataset.nrOfObjects();

         dataset.getObject(i).Weight(_Weights[i]);
      }

      // Dropping all learners here keeps _step equal to the list size, so DoStep's get(_step)
      // finds the learner it just added. The cumulative sums belong to the dropped learners.
      _alpha = new ArrayList();
      _WeakLearner = new ArrayList();
      _DatasetList.clear();
      _WeightedSumsList.clear();
   }

   /**
    * One boosting step: train a new learner on a weighted resample, measure its weighted error on
    * the full dataset, derive its alpha and reweight. Without a factory it changes nothing and
    * returns NaN.
    */
   private double DoStep(Dataset dataset)
   {
      // Neuen Lerner hinzufuegen
      if (_WeakLearnerFactory != null)
      {
         // Neuen Weak Learner erzeugen
         _WeakLearner.add(_WeakLearnerFactory.GetNewWeakLearner());

         // Momentaner Weak Learner, nur um ihn zu merken
         _CurrentWeakLearner = (Classifier)_WeakLearner.get(_step);

         // Subsample holen
         Dataset Subsample = new Dataset(true);
         // Draws _SubsampleSize objects by weight with replacement, so a heavy object may appear
         // several times.
         Subsample(dataset, Subsample, _SubsampleSize);

         // Weak Learner mit Subsample am Stueck trainieren
         ((Classifier)_WeakLearner.get(_step)).train(Subsample);

         // Klassifikation laufen lassen
         ((Classifier)_WeakLearner.get(_step)).classify(dataset);

         // Gewichteten Fehler ausrechnen
         double err = 0.0;
         // The error is weighted over the whole dataset, not the subsample, and lies in [0, 1]
         // because the weights sum to 1. Example: err = 0.25 gives alpha = 0.5*ln 3 ≈ 0.549; err =
         // 0.5 gives 0; above 0.5 alpha turns negative.
         for (int j = 0; j < dataset.nrOfObjects(); j++)
         {
            Obj obj = dataset.getObject(j);

            if (obj.label() != obj.classLabel())
               err += _Weights[j];
         }

         // Alpha ausrechnen ...
         _alpha.add(new Double(0.5*Math.log((1.0 - err) / err)));

         // Sonderfall behandeln: Fehler ist 0, damit ist Alpha unendlich.
         // Dann entscheidet allein der neueste Lerner
         if (err == 0.0)
         {
            // Jetzt alle alphas mit 0.0 ueberschreiben
            for (int i = 0; i < _alpha.size(); i++)
               _alpha.set(i, new Double(0.0));

            // Danach das Alpha des *letzten* Lerners =1.0 setzen
            _alpha.set(_alpha.size()-1, new Double(1.0));

            // Die kumulativen Summen gehoeren zur alten Gewichtung: neu beginnen
            _DatasetList.clear();
            _WeightedSumsList.clear();
         }

         // Alle Datenpunkte neu gewichten
         double Sum = 0.0;
         for (int j = 0; j < dataset.nrOfObjects(); j++)
         {
            Obj obj = dataset.getObject(j);

            // The product of the two signs is +1 for a correct prediction and -1 for a wrong one.
            // With alpha ≈ 0.549, correct weights scale by about 0.577 and wrong ones by about
            // 1.732, so after normalizing the wrong ones hold half the total. In the zero-error
            // case alpha is 1, all weights shrink by e^-1, and normalizing restores them.
            _Weights[j] *= Math.exp(-((Double)_alpha.get(_step)).doubleValue() * (-2*obj.classLabel() + 1) * (-2*obj.label() + 1));

            Sum += _Weights[j];
         }

         // Und jetzt auf eins normieren...
         for (int j = 0; j < dataset.nrOfObjects(); j++)
         {
            // ... und diese neue Wichtung auch *gleich* im DataSet setzen
            _Weights[j] /= Sum;

            // Subsample reads Weight() from the objects, not _Weights, so both must be updated.
            dataset.getObject(j).Weight(_Weights[j]);
         }

         // _step advances only after the learner and its alpha are stored, so it always equals the
         // number of learners.
         _step++;

         // Fehler liefern
         return err;
      }

      return Double.NaN;
   }

   // Liefert den jetzigen Fehler (muss ein Dataset existieren)
   public double GetError()
   {
      // Unweighted share of objects in the last trained dataset whose current label differs from
      // the true class. It uses the labels as last set, whatever set them. An empty dataset gives
      // 0.0/0, which is NaN.
      double err = 0.0;
      for (int j = 0; j < _Dataset.nrOfObjects(); j++)
      {
         Obj obj = _Dataset.getObject(j);

         if (obj.label() != obj.classLabel())
            err += 1.0;
      }
      err /= _Dataset.nrOfObjects();

      return err;
   }

   // Liefert den Fehler, wenn man dieses Dataset klassifiziert (mit
   // bisher vorhandenen Klassifikatoren)
   public double Error(Dataset dataset)
   {
      // Overwrites the labels through cumulative classification, then returns the unweighted share
      // of wrong labels. An empty dataset gives NaN.
      double err = 0.0;

      // Kumulativ klassifizieren
      classifyCummulative(dataset);

      for (int j = 0; j < dataset.nrOfObjects(); j++)
      {
         Obj obj = dataset.getObject(j);

         if (obj.label() != obj.classLabel())
            err += 1.0;
      }
      err /= dataset.nrOfObjects();

      return err;
   }

   // Aufraumen
   private void reset()
   {
      // Also drops the cumulative sums and sets _step to 0, so the next stepwise train starts with
      // Init. _Weights is left as it is.
      _WeakLearner.clear();
      _alpha.clear();

      // Vorbereitungen fuer ClassifyCummulative rueckgaengig machen
      _DatasetList.clear();

      // Weighted Sums nun auch noch loeschen
      for (int i = 0; i < _WeightedSumsList.size(); i++)
         ((ArrayList)_WeightedSumsList.get(i)).clear();
      _WeightedSumsList.clear();

      _step = 0;
   }

   // Muss vor erstem Step aufgerufen werden (auch wenn Init eventuell noch wiederholt wird)
   public void stepwise(boolean value)
   {
      _stepwise = value;
      reset();
   }

   // Setzt die Subsample Size fuer diesen Algorithmus
   public void SetSubsampleSize(int size)
   {
      // Sizes of 0 or below are ignored and the old size is kept.
      if (size > 0)
         _SubsampleSize = size;
   }

   public int SubsampleSize()
   {
      return _SubsampleSize;
   }

   // Setzt die Repetition Rate (wie oft der weakLearner erzeugt
   // wird), dies macht das *einmalige* Training dann so viel langsamer.
   // Die Komplexitaet ist: RepetitionRate * WeakLearnerKomplexitaet
   public void SetRepetitionRate(int rate)
   {
      // Muss groesser Null sein
      if (rate > 0)
      {
         // Only an accepted rate drops all learners and sums via reset().
         _RepetitionRate = rate;
         // Wenn Repetition Rate geaendert wird neu anfangen
         reset();
      }
   }

   public int RepetitionRate()
   {
      return _RepetitionRate;
   }

   // Liefert Kummulativen Fehler (nachdem einmalig trainiert wurde) zurueck, und zwar
   // bei 1 bis RepetitionRate Trainingsschritten. Klingt vielleicht etwas umstaendlich,
   // deswegen ein kleines Beispiel: Angenommen RepetitionRate ist der Wert 2. Sie
   // liefern dann 2 Eintraege: Den Fehler der *nur* durch den ersten Weaklearner
   // bestimmt wird (wie gut klassifiziert er) und den Fehler der *nur* durch
   // die beiden Weaklearner_mit_ bestimmt wird (wieder: wie gut klassifiziert er)
   // zurueck. Das ganze ist nuetzlich, um darzustellen, wieviel mit jeder Iteration
   // hinzugelernt wurde.
   public boolean CummulativeError(double err[])
   {
      if (_CummulativeError != null)
      {
         // err must hold at least RepetitionRate entries.
         for (int i = 0; i < _CummulativeError.length; i++)
            err[i] = _CummulativeError[i];

         return true;
      }
      else
         return false; // Error wurde gar nicht berechnet, gibt also keinen Wert zurueckzuliefern
   }

   // Subsample nimmt von dataset subsize Samples und geht damit in subsample rueber.
   // Das ganze muss normiert sein
   private void Subsample(Dataset dataset, Dataset subsample, int subsize)
   {
      // probability[j] is the total weight of objects 0..j-1, so object j owns the interval from
      // probability[j] to probability[j+1]. Example: weights 0.5, 0.25, 0.25 give 0, 0.5, 0.75,
      // 1.0.
      double probability[] = new double[dataset.nrOfObjects() + 1];

      // Summieren
      probability[0] = 0.0;
      for (int j = 0; j < dataset.nrOfObjects(); j++)
         probability[j + 1] = probability[j] + dataset.getObject(j).Weight();

      // Am Anfang: Alle Subsample-Markierungen zuruecksetzen
      for (int j = 0; j < dataset.nrOfObjects(); j++)
         dataset.getObject(j).isSubsample(false);

      Random rand = new Random();

      // Gehe jetzt den Vektor probability[] der kumulativ
      // die Wahrscheinlichkeiten der Datenpunkte enthaelt
      // subsize durch und nimm jeweils den naechsten
      // Datenpunkt mit der Wahrscheinlichkeit von probability[index]
      // bis probability[index+1]
      for (int i = 0; i < subsize; i++)
      {
         // nextDouble lies in [0, 1), which matches the cumulative range only when the weights sum
         // to 1.
         double dpos = rand.nextDouble();
         int index;

         // Finde passendes Intervall
         for (index = 0; (index < dataset.nrOfObjects() - 1); index++)
            if ((dpos > probability[index]) && (dpos < probability[index+1]))
               break;

         // The comparisons are strict, so a draw exactly on a boundary, or one no earlier interval
         // holds, ends at the last object. With the example above, 0.6 picks index 1.
         subsample.add(dataset.getObject(index));

         // In echter Untermenge des kompletten Datasets
         dataset.getObject(index).isSubsample(true);
      }
   }

   public void SetWeakLearnerFactory(WeakLearnerFactory wf)
   {
      _WeakLearnerFactory = wf;
   }

   public Classifier GetWeakLearner()
   {
      return _CurrentWeakLearner;
   }

   // Ob stepwise oder nicht
   private boolean _stepwise = false;

   // Subsample
   private int _SubsampleSize = 10;
   /**
    * Maximum number of boosting steps in a full run.
    */
   private int _RepetitionRate = 25;

   // Eine Liste von Weak Learnern
   private ArrayList _WeakLearner;

   // Liste von Alphas
   private ArrayList _alpha;

   // Schrittzaehler
   private int _step;

   // Wichtungen
   private double _Weights[];

   // Datenpunktemerker
   private Dataset _Dataset = null;

   // WeakLearnerFactory, muss gesetzt worden sein, bevor loslaeuft
   private WeakLearnerFactory _WeakLearnerFactory = null;

   // Kummulative Fehler (Liefert ein Array mit Fehlern, bei 1 bis
   // _RepetitionRate erzeugten WeakLearnern zurueck)
   private double _CummulativeError[] = null;

   // Aktueller Weak Learner
   private Classifier _CurrentWeakLearner = null;

   // Array aller dieser bis dato angefassten Datasets, wird von der
   // Methode ClassifyCummulative benutzt um zu merken, welche Datasets
   // schon behandelt wurden
   private ArrayList _DatasetList = null;
   /**
    * Parallel to _DatasetList: one list of running sums per dataset.
    */
   private ArrayList _WeightedSumsList = null;
}
