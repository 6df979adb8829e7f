package app.dialogs;

import com.fasterxml.jackson.core.type.TypeReference;

/**
 * The type the forms' saved state is read back as. Jackson reads it from the subclass's own
 * declaration, so AppDialogBase names it there: a map of field names to values.
 */
public abstract class DialogBase<T> extends TypeReference<T> {
}
