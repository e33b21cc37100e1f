package classifier;

/**
 * AdaBoost trains and queries its weak learners through this same interface.
 */
public interface Classifier
{
   // Trainiert den Klassifikator mit dataset
   public void train(Dataset dataset);

   // Klassifiziert das komplette dataset
   public void classify(Dataset dataset);
   // Klassifiziert die ersten objCount Objekte des dataset
   public void classify(Dataset dataset, int objCount);
   // Klassifiziert ein einzelnes Objekt
   public int classify(Obj obj);
}
