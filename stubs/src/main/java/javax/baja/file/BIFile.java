// Stand-in for the Niagara framework: a file that an ord resolves to.
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;

public interface BIFile
{
  InputStream getInputStream() throws IOException;
}
