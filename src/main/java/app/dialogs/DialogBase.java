package app.dialogs;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Map;

/**
 * The type the forms' saved state is read back as: a map of field names to values.
 */
public abstract class DialogBase extends TypeReference<Map<String, String>> {
}
