package unnamed;

import android.content.Intent;

// Stand-in for AndroidX's ActivityResult: the result code and data intent of a finished activity.
public final class ResultPayload {
    public final Intent data;
    public final int resultCode;

    public ResultPayload(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + (resultCode == -1 ? "RESULT_OK" : resultCode == 0 ? "RESULT_CANCELED" : String.valueOf(resultCode))
                + ", data=" + data + '}';
    }
}
