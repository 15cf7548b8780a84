package unnamed;

public final class HexDumper {

    /**
     * offset and the last flag are never read; output always starts at data[0]. For bytes 0A FF 00
     * the result is "0000: 0A FF 00\n".
     */
    public static String dump(final byte[] data, final int offset, final int length, final boolean ignored) {
        // sanity check
        if ((data == null) || (data.length == 0) || (length <= 0) || (length > data.length))
            return null;

        // create a buffer that is primed with the rows that will be returned
        final int rows = (length + 15) / 16;
        // A full row with a 4-digit address is 56 characters. The capacity only presizes, so the
        // builder still grows for 8-digit addresses.
        final StringBuilder buffer = new StringBuilder(rows * 57);
        // write out the rows, addresses always start at zero
        int addr = 0;
        int column = 0;
        int left = length;
        // Addresses use 8 hex digits once length reaches 65536. A " -" separates the eighth and
        // ninth bytes.
        while (left > 0) {
            // see if we need to write out an address
            if (0 == column)
                buffer.append(String.format((length < 65536)?"%04X:":"%08X:", addr));
            else if (8 == column)
                buffer.append(" -");

            // convert the current byte to hex characters
            final byte b = data[addr];
            buffer.append(String.format(" %02X", b & 0xFF));

            left--;
            column++;

            // end the row when it is full or the data is done
            if ((16 == column) || (0 == left)) {
                buffer.append('\n');
                column = 0;
            }

            addr++;
        }
        return buffer.toString();
    }


}
