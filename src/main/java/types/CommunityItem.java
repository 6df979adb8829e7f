/*
 * Abstract base whose subclasses supply an inclusion mode, a type name and the resolve methods.
 * The final buildEvent wraps a subject and a token in an event whose level depends on the mode's
 * ordinal.
 */
package types;

import common.EventItem;

import errors.Unreachable;

import meta.PropertyInfo;

import model.InclusionMode;

import stream.TokenKind;
import stream.TokenWriter;

public abstract class CommunityItem
{
    public abstract CommunityItem withModifier(PropertyInfo item);

    public abstract String getTypeName();

    public abstract InclusionMode getToken();

    public abstract EventItem resolveEvent(TokenWriter item, EventItem context);

    public abstract EventItem resolveEventNull(TokenWriter item, EventItem context);

    public final EventItem buildEvent(Object subject, TokenKind token)
    {
        int level;
        EventItem event = new EventItem(subject, token);
        // Ordinals map to levels 0→3, 1→2, 2→1, 3→5 and 4→4; ordinal 3, for example, gives level 5
        // and also copies getTypeName into the event.
        switch (this.getToken().ordinal()) {
            case 0:
                level = 3;
                break;
            case 1:
                // returned without a type name
                event.level = 2;
                return event;
            case 2:
                event.level = 1;
                return event;
            case 3:
                level = 5;
                break;
            case 4:
                level = 4;
                break;
            default:
                // Any other ordinal is not expected; the throw ends the branch so that level is
                // always assigned below.
                Unreachable.fail();
                throw null;
        }
        event.level = level;
        event.typeName = this.getTypeName();
        return event;
    }
}
