/*
 * Proxy extension for a string point. Reads put the response's text into a copy of the current
 * status string, and writes send a header of table, entry and size followed by exactly size text
 * bytes through writeEntry.
 */
package com.evdevel.asic.point;

import com.evdevel.asic.messages.AsicPointResponse;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BAsicStringProxyExt
        extends BAsicProxyExt
{


    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BAsicStringProxyExt.class);

    @Override
    protected int getEntrySize() {
       // The entry is as wide as the configured size, matching the text bytes written after the
       // header.
       return getSize();
    }

    @Override
    protected void updateReadOutput(AsicPointResponse response) {
        // Works on a copy, so readOk receives a new value rather than the one held now.
        BStatusString curStatusString = (BStatusString) getReadValue().newCopy();
        curStatusString.setValue( response.getStringValue() );
        readOk( curStatusString );
    }

    @Override
    protected void updateOutput(BStatusValue updatedValue) {
        // For example, size 4 gives seven bytes: three header bytes, then four text bytes.
        byte[] payload = new byte[3 + getSize()];

        payload[0] = (byte) getTable();
        payload[1] = (byte) getEntry();
        payload[2] = (byte) getSize();

        // The text fills exactly size bytes: a longer text is cut, a shorter one padded with
        // spaces.
        byte[] text = ((BStatusString) updatedValue).getValue().getBytes();
        // For example, text "AB" with size 4 yields 'A', 'B', ' ', ' '.
        for (int i = 0; i < getSize(); i++) {
            payload[3 + i] = i < text.length ? text[i] : (byte) ' ';
        }

        writeEntry(payload, updatedValue);
    }
}
