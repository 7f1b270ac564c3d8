/*
 * Enumerates three states, InMeasureBlock, InLayoutBlock and NotUsed, with no extra data.
 */
package unnamed;

public enum MeasurePhase {
   InMeasureBlock,
   InLayoutBlock,
   NotUsed;
}
