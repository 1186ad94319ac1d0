/*
 * Tests the point manager on the points folder of a fixture device at address 3. The New command
 * is checked for its type list, its count and its bit numbering. Learning is checked with a CSV
 * file whose ord comes from a dialog answer, and with keeping the learned rows for a later
 * manager. The byte-sort and bit columns are checked as they load, edit and save several rows at
 * once. The fixture starts before each test and the manager then loads the folder, so every test
 * works on a running device's points.
 */
package com.evdevel.asic.ui;

import static com.evdevel.asic.AsicFixture.await;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evdevel.asic.AsicFixture;
import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.enums.BAsicByteOrder;
import com.evdevel.asic.point.BAsicBitProxyExt;
import com.evdevel.asic.point.BAsicBitWritable;
import com.evdevel.asic.point.BAsicEnumBitProxyExt;
import com.evdevel.asic.point.BAsicNumericProxyExt;

import java.io.BufferedReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.point.conv.BLinearConversion;
import javax.baja.naming.BOrd;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.ui.BDialog;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrEdit;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrTypeInfo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BAsicPointManagerTest
{
  final AsicFixture fx = new AsicFixture();
  /**
   * The device is made when the fields are set up, before start runs in the BeforeEach method.
   */
  final BAsicDevice d = fx.device(3);
  final BAsicPointManager m = new BAsicPointManager();

  @BeforeEach
  void start()
  {
    fx.start();
    m.loadValue(d.getPoints());
  }

  @AfterEach
  void stop() { fx.stop(); }

  /**
   * Each line is one dialog answer, taken in the order the dialogs ask.
   */
  static void answer(String answers) { BDialog.setInput(new BufferedReader(new StringReader(answers))); }

  @Test
  void newMakesTheCountOfTheChosenTypeWithBitNumbers() throws Exception
  {
    // Twelve types are offered; index 2 is the bit writable, which the first answer below picks by
    // that same zero-based index.
    MgrTypeInfo[] types = m.getModel().getNewTypes();
    assertEquals(12, types.length);
    assertEquals(MgrTypeInfo.make(BAsicBitWritable.TYPE), types[2]);

    // Type index 2 and a count of 3.
    answer("2\n3\n\n");
    m.getController().doNew(null);

    BControlPoint[] points = d.getPoints().getChildren(BControlPoint.class);
    assertEquals(3, points.length);
    // The bit writable type makes boolean writables, numbered 0, 1, 2 in creation order.
    for (int i = 0; i < 3; i++)
    {
      assertInstanceOf(BBooleanWritable.class, points[i]);
      assertEquals(i, ((BAsicBitProxyExt)points[i].getProxyExt()).getBitNumber());
    }
    // The name is the type name without its B, then "_bit" and the bit number: the third point,
    // bit 2, gives AsicBitWritable_bit2.
    assertEquals("AsicBitWritable_bit2", points[2].getName());
  }

  @Test
  void addsLearnedPointsWithTheirCellsAndKeepsThem(@TempDir Path dir) throws Exception
  {
    Path csv = dir.resolve("points.csv");
    // One point per line. The first line gives table 1, entry 4, name Temp, a numeric writable,
    // size 2, byte sort lo and a linear scale of 0.5, as the asserts below check. The second line
    // gives an enum point Mode with bit number 3 and a range facet.
    Files.writeString(csv, "1,4,Temp,NW,2,0,lo,c?0.5\n1,2,Mode,EPB,2,3,hi,r?a^b^c\n");
    // The only answer is the file's ord, which the device keeps as its default ord.
    answer("file:" + csv + "\n\n");
    m.getController().doDiscover(null);
    assertEquals(BOrd.make("file:" + csv), d.getDefaultOrd());
    // Learning runs in the background, so the test waits for both CSV lines to be listed.
    await("learning", () -> m.getLearn().getRoots().length == 2);

    // All learned rows are added in a single call.
    m.getLearn().add(m.getLearn().getRoots());

    BNumericWritable temp = (BNumericWritable)d.getPoints().get("Temp");
    BAsicNumericProxyExt ext = (BAsicNumericProxyExt)temp.getProxyExt();
    assertEquals(1, ext.getTable());
    assertEquals(4, ext.getEntry());
    assertEquals(2, ext.getSize());
    assertEquals(BAsicByteOrder.lo, ext.getByteSort());
    // Compared with a tolerance of 1e-9, since the scale is a double.
    assertEquals(0.5, ((BLinearConversion)ext.get(BAsicNumericProxyExt.conversion)).getScale(), 1e-9);
    BEnumPoint mode = (BEnumPoint)d.getPoints().get("Mode");
    assertEquals(3, ((BAsicEnumBitProxyExt)mode.getProxyExt()).getBitNumber());
    assertNotNull(mode.getFacets().get(BFacets.RANGE));

    // A new manager on the same points folder lists the same learned rows.
    m.unloadValue();
    BAsicPointManager reopened = new BAsicPointManager();
    reopened.loadValue(d.getPoints());
    assertArrayEquals(m.getLearn().getRoots(), reopened.getLearn().getRoots());
  }

  @Test
  void byteSortAndBitColumnsShowLoadSaveAndEditSeveralRows() throws Exception
  {
    BAsicPointManager.Model model = (BAsicPointManager.Model)m.getModel();
    // Two numeric rows of different types and one bit row, all in one Add edit; the bit row is
    // built with the extra argument 13.
    MgrEditRow n1 = new MgrEditRow(model.newInstance(MgrTypeInfo.make(BNumericPoint.TYPE)), null, null);
    MgrEditRow n2 = new MgrEditRow(model.newInstance(MgrTypeInfo.make(BNumericWritable.TYPE)), null, null);
    MgrEditRow bit = new MgrEditRow(model.newInstance(MgrTypeInfo.make(BAsicBitWritable.TYPE), 13), null, null);
    MgrEdit edit = m.getController().makeEdit("Add");
    edit.addRow(n1);
    edit.addRow(n2);
    edit.addRow(bit);

    MgrColumn byteSort = new BAsicPointManager.MgrByteSort();
    // Numeric rows start with byte order hi; a bit row shows an empty string, since byte sort does
    // not apply to it.
    assertEquals(BAsicByteOrder.hi, byteSort.get(n1.getTarget()));
    assertEquals("", byteSort.get(bit.getTarget()));
    // No shared editor is offered when a numeric row and a bit row are selected together. Two
    // numeric rows share one editor, which starts at their common value, hi.
    assertNull(byteSort.toEditor(new MgrEditRow[] { n1, bit }, 0, null));
    BWbEditor editor = byteSort.toEditor(new MgrEditRow[] { n1, n2 }, 0, null);
    assertEquals(BAsicByteOrder.hi, editor.getValue());
    editor.setValue(BAsicByteOrder.co);
    // One editor value, co, is written back to both numeric rows; the asserts after commit check
    // that both exts received it.
    byteSort.fromEditor(new MgrEditRow[] { n1, n2 }, 0, editor);

    MgrColumn bitNumber = new BAsicPointManager.AsicBit();
    // The bit row loads bit number 5, and a numeric row loads 0.
    assertEquals(BInteger.make(5), bitNumber.load(bit));
    assertEquals(BInteger.make(0), bitNumber.load(n1));
    // A numeric row's bit value of 0 is shown as empty text.
    assertEquals("", bitNumber.toDisplayString(n1.getTarget(), bitNumber.get(n1.getTarget()), null));
    editor = bitNumber.toEditor(new MgrEditRow[] { bit }, 0, null);
    editor.setValue(BInteger.make(6));
    bitNumber.fromEditor(new MgrEditRow[] { bit }, 0, editor);
    // Commit copies the edited row values onto the target points' proxy exts, which the final
    // asserts read.
    edit.commit();

    assertEquals(BAsicByteOrder.co, ((BAsicNumericProxyExt)((BControlPoint)n1.getTarget()).getProxyExt()).getByteSort());
    assertEquals(BAsicByteOrder.co, ((BAsicNumericProxyExt)((BControlPoint)n2.getTarget()).getProxyExt()).getByteSort());
    assertEquals(6, ((BAsicBitProxyExt)((BControlPoint)bit.getTarget()).getProxyExt()).getBitNumber());
  }
}
