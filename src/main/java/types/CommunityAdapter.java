/*
 * Abstract contract that turns member or class metadata, together with settings and type info,
 * into a list, with one method for objects and one for arrays.
 */
package types;

import config.Settings;

import java.util.ArrayList;

import meta.ClassInfo;
import meta.MemberInfo;
import meta.TypeInfo;

public abstract class CommunityAdapter
{
    public abstract ArrayList deserializeObject(MemberInfo community, Settings item, TypeInfo div);
    
    public abstract ArrayList deserializeArray(ClassInfo line, Settings file, TypeInfo image_array_start);
}
