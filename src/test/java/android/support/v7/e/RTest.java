/*
 * Checks under Robolectric that each static id in R.string and R.drawable maps back to a resource
 * entry of the same name and loads as non-empty text or a non-null drawable; both tests also pin
 * the id count.
 */
package android.support.v7.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyStringIdResolvesToItsText() throws IllegalAccessException {
        List<Field> fields = staticFields(R.string.class);
        // The count is fixed, so adding or removing a string resource fails here until this number
        // is updated.
        assertEquals(52, fields.size());
        for (Field field : fields) {
            // A null receiver works because only static fields reach this loop.
            int id = field.getInt(null);
            assertEquals(field.getName(), context.getResources().getResourceEntryName(id));
            // The field name is the assertion message, so a failure names the resource.
            assertFalse(field.getName(), context.getString(id).isEmpty());
        }
    }

    @Test
    public void everyDrawableIdResolvesToADrawable() throws IllegalAccessException {
        List<Field> fields = staticFields(R.drawable.class);
        assertEquals(294, fields.size());
        for (Field field : fields) {
            int id = field.getInt(null);
            assertEquals(field.getName(), context.getResources().getResourceEntryName(id));
            assertNotNull(field.getName(), context.getDrawable(id));
        }
    }

    /** Robolectric instruments android.* classes and adds an instance field of its own. */
    private static List<Field> staticFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields skips inherited fields and has no set order, which is harmless since
        // each id is checked on its own.
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }
}
