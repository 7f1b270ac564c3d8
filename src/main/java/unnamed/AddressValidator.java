/*
 * Validates a transfer request and returns the first failing AddressCheckResult, or null when all
 * checks pass. The checks run in a fixed order: blank address, format pattern, forbidden list,
 * checksum, network, asset, contract, decimals and amount. The checksum step hashes the
 * lower-cased hex body with an inline Keccak-256 and compares the letter casing with the digest
 * nibbles. It does this only when the body mixes upper and lower case.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class AddressValidator {
    /**
     * Lookups use the lower-cased address, so only lower-case entries can ever match.
     */
    public static final Set forbiddenAddresses = Encoders.toSet(new String[]{"" + StringsKt.repeat("", 40), "", "" + StringsKt.repeat("", 40), "".toLowerCase(Locale.ROOT)});

    /**
     * The first failing check decides the result, so an address that is both forbidden and wrongly
     * checksummed reports FORBIDDEN_ADDRESS.
     */
    public static final AddressCheckResult validateAddress(TransferRequest request) {
        String amount = request.amount;
        String address = request.address;
        // isBlank treats empty and whitespace-only addresses alike and rejects them before any
        // pattern or hashing work.
        if (StringsKt.isBlank(address)) {
            return AddressCheckResult.EMPTY_ADDRESS;
        } else if (!Pattern.compile("").matcher(address).matches()) {
            return AddressCheckResult.BAD_FORMAT;
        } else {
            String lowerAddress = address.toLowerCase(Locale.ROOT);
            if (AddressValidator.forbiddenAddresses.contains(lowerAddress)) {
                return AddressCheckResult.FORBIDDEN_ADDRESS;
            } else {
                boolean checksumValid;
                // Every exit from this labeled block sets checksumValid. It is true for a body
                // with no letters or with one case only, the comparison result for mixed case, and
                // false when the length or prefix test fails.
                checksum: {
                    // Removing the two leading characters from a 42-character address leaves a
                    // 40-character body; passing false makes startsWith case-sensitive.
                    if (address.length() == 42 && StringsKt.startsWith(address, "", false)) {
                        String hex = address.substring(2);
                        for (int i = 0; i < hex.length(); ++i) {
                            char c = hex.charAt(i);
                            // A character passes only in 0-9 (':' follows '9'), a-f (with 'g' as
                            // the bound) or A-F. Any other character makes the checksum invalid.
                            if (('0' > c || c >= ':') && ('a' > c || c >= 'g') && ('A' > c || c >= 'G')) {
                                checksumValid = false;
                                break checksum;
                            }
                        }

                        // Scans only up to the first letter. Reaching the end means the body is
                        // digits only, which counts as valid, and the first letter found decides
                        // which path runs.
                        int i = 0;
                        while (true) {
                            checksumValid = true;
                            if (i >= hex.length()) {
                                break checksum;
                            }

                            if (Character.isLetter(hex.charAt(i))) {
                                String lowerHex = hex.toLowerCase(Locale.ROOT);
                                if (!hex.equals(lowerHex)) {
                                    String upperHex = hex.toUpperCase(Locale.ROOT);
                                    // An all-upper-case body is accepted without hashing, in the
                                    // same way as the all-lower-case case below.
                                    if (hex.equals(upperHex)) {
                                        break checksum;
                                    }

                                    // Keccak-256 of the lowercase hex; a letter is upper-cased where its hash nibble is 8 or more
                                    String hashInput = hex.toLowerCase(Locale.ROOT);
                                    byte[] bytes = hashInput.getBytes(Charsets.UTF_8);
                                    // Pads to a whole number of 136-byte blocks and always adds at
                                    // least one byte: 40 input bytes give 136, and 136 bytes would
                                    // give 272.
                                    int paddedLength = (bytes.length / 136 + 1) * 136;
                                    byte[] padded = new byte[paddedLength];
                                    Encoders.copyInto(bytes, padded, 0, 0, 14);
                                    // Keccak padding sets a 1 bit right after the message and the
                                    // top bit of the final byte; with 40 bytes these land in bytes
                                    // 40 and 135.
                                    padded[bytes.length] = (byte)(padded[bytes.length] | 1);
                                    padded[paddedLength - 1] |= -128;
                                    long[] state = new long[25];
                                    int blocks = paddedLength / 136;

                                    for(int block = 0; block < blocks; ++block) {
                                        // Each 136-byte block is XORed into the first 17 of the 25
                                        // lanes as little-endian 64-bit words.
                                        for(int lane = 0; lane < 17; ++lane) {
                                            long word = 0L;

                                            for(int offset = 7; -1 < offset; --offset) {
                                                // offset counts down from 7, so byte 0 of each group
                                                // ends up in the lowest 8 bits of the word.
                                                word = word << 8 | padded[lane * 8 + block * 136 + offset] & 255L;
                                            }

                                            state[lane] ^= word;
                                        }

                                        long[] columns = new long[5];

                                        // After each absorbed block, 24 rounds of theta, rho-pi,
                                        // chi and iota permute the whole state.
                                        for(int round = 0; round < 24; ++round) {
                                            for(int x = 0; x < 5; ++x) {
                                                columns[x] = state[x] ^ state[x + 5] ^ state[x + 10] ^ state[x + 15] ^ state[x + 20];
                                            }

                                            for(int x = 0; x < 5; ++x) {
                                                long mix = columns[(x + 4) % 5] ^ Long.rotateLeft(columns[(x + 1) % 5], 1);
                                                // The stepped range yields 0, 5, 10, 15 and 20, the
                                                // start of each row, so every lane in column x gets
                                                // the same mix.
                                                SteppedRange rows = RangeMath.step(RangeMath.until(0, 25), 5);
                                                int y = rows.first;
                                                int lastY = rows.last;
                                                int stepY = rows.step;
                                                if (stepY > 0 && y <= lastY || stepY < 0 && lastY <= y) {
                                                    while(true) {
                                                        state[y + x] ^= mix;
                                                        if (y == lastY) {
                                                            break;
                                                        }

                                                        y += stepY;
                                                    }
                                                }
                                            }

                                            // Starting from lane 1, each step writes the carried
                                            // lane, rotated by rotations[t], into lane
                                            // laneIndices[t], and that lane's old value is carried
                                            // on to the next step.
                                            long current = state[1];

                                            for(int t = 0; t < 24; ++t) {
                                                int target = SentinelValue.laneIndices[t];
                                                long next = state[target];
                                                state[target] = Long.rotateLeft(current, SentinelValue.rotations[t]);
                                                current = next;
                                            }

                                            SteppedRange rowStarts = RangeMath.step(RangeMath.until(0, 25), 5);
                                            int row = rowStarts.first;
                                            int lastRow = rowStarts.last;
                                            int rowStep = rowStarts.step;
                                            if (rowStep > 0 && row <= lastRow || rowStep < 0 && lastRow <= row) {
                                                while(true) {
                                                    for(int x = 0; x < 5; ++x) {
                                                        columns[x] = state[row + x];
                                                    }

                                                    for(int x = 0; x < 5; ++x) {
                                                        // Chi combines each lane with the inverted next lane
                                                        // ANDed with the lane after it. It reads from the
                                                        // copy in columns so that lanes already overwritten
                                                        // in this row are never reused.
                                                        state[row + x] = columns[x] ^ ~columns[(x + 1) % 5] & columns[(x + 2) % 5];
                                                    }

                                                    if (row == lastRow) {
                                                        break;
                                                    }

                                                    row += rowStep;
                                                }
                                            }

                                            state[0] ^= SentinelValue.roundConstants[round];
                                        }
                                    }

                                    // The 32 digest bytes come from the first four lanes, low byte
                                    // first; for example, byte 9 is bits 8 to 15 of lane 1.
                                    byte[] digest = new byte[32];
                                    for (int k = 0; k < 32; ++k) {
                                        digest[k] = (byte)(state[k / 8] >>> k % 8 * 8);
                                    }

                                    StringBuilder builder = new StringBuilder();
                                    int nibble = 0;

                                    for(int k = 0; k < hashInput.length(); ++k) {
                                        char c = hashInput.charAt(k);
                                        // Nibble k comes from byte k/2, using the high half for
                                        // even k; character 3 therefore uses the low four bits of
                                        // byte 1.
                                        int bits = digest[nibble / 2] >> (nibble % 2 == 0 ? 4 : 0) & 15;
                                        // Only a-f letters can change case; digits are appended
                                        // unchanged.
                                        if ('a' <= c && c < 'g' && bits >= 8) {
                                            c = Character.toUpperCase(c);
                                        }

                                        builder.append(c);
                                        ++nibble;
                                    }

                                    // A mixed-case body is valid only when its casing matches the
                                    // rebuilt string exactly.
                                    checksumValid = builder.toString().equals(hex);
                                    break checksum;
                                }

                                break checksum;
                            }

                            ++i;
                        }
                    }

                    // Reached only when the length or prefix test fails.
                    checksumValid = false;
                }

                if (!checksumValid) {
                    return AddressCheckResult.BAD_CHECKSUM;
                } else if (!request.network.equals("")) {
                    return AddressCheckResult.WRONG_NETWORK;
                } else if (!request.asset.equals("")) {
                    return AddressCheckResult.WRONG_ASSET;
                } else {
                    String contract = request.contract;
                    // A null contract gives WRONG_CONTRACT; a non-null contract is compared
                    // ignoring case.
                    if (contract != null && contract.equalsIgnoreCase("")) {
                        if (request.decimals != 18) {
                            return AddressCheckResult.WRONG_DECIMALS;
                        } else {
                            boolean badAmount;
                            // An empty amount, or any non-digit character such as a sign or
                            // decimal point, gives BAD_AMOUNT before parsing, so BigInteger never
                            // sees those forms.
                            if (amount.length() == 0) {
                                badAmount = true;
                            } else {
                                badAmount = false;

                                for (int i = 0; i < amount.length(); ++i) {
                                    if (!Character.isDigit(amount.charAt(i))) {
                                        badAmount = true;
                                        break;
                                    }
                                }
                            }

                            if (badAmount) {
                                return AddressCheckResult.BAD_AMOUNT;
                            } else if (new BigInteger(amount).signum() <= 0) {
                                return AddressCheckResult.BAD_AMOUNT;
                            } else {
                                return null;
                            }
                        }
                    } else {
                        return AddressCheckResult.WRONG_CONTRACT;
                    }
                }
            }
        }
    }
}
