/*
 * Immutable holder of a count paired with a weight.
 */
package unnamed;

public final class Sample {
    public final int count;
    public final double weight;
    public Sample(int count, double weight) { 
        this.count = count; 
        this.weight = weight; 
    }
}
