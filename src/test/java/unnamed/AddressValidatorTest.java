package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The order of the transfer-address checks: a blank address is reported before the format check. */
public class AddressValidatorTest {
    static TransferRequest request(String address) {
        return new TransferRequest("1000000000000000000", address, "bsc-mainnet", "USDT", null, 18);
    }

    @Test
    public void blankAddressIsEmptyAndAnyOtherFailsTheFormatCheck() {
        assertEquals(AddressCheckResult.EMPTY_ADDRESS, AddressValidator.validateAddress(request("  ")));
        // The format pattern is hidden in this build (an empty pattern), so no address passes it.
        assertEquals(AddressCheckResult.BAD_FORMAT,
                AddressValidator.validateAddress(request("0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed")));
    }
}
