/*
 * Thirteen enum constants, in declaration order, each naming one validation outcome.
 */
package unnamed;

public enum AddressCheckResult {
    EMPTY_ADDRESS,
    BAD_FORMAT,
    BAD_CHECKSUM,
    FORBIDDEN_ADDRESS,
    WRONG_NETWORK,
    WRONG_ASSET,
    WRONG_CONTRACT,
    WRONG_DECIMALS,
    BAD_AMOUNT,
    CHANGED,
    DUPLICATE_ADDRESS,
    CORRUPT_RECORD,
    STALE_RESPONSE
}
