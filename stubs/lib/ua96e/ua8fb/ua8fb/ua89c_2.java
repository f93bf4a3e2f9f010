// Stand-in for the image-compression library's listener, under the name its caller uses.
package ua96e.ua8fb.ua8fb;

import java.io.File;

public interface ua89c_2 {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
