package app.seldatro;

import app.beans.Accessible;
import app.beans.AccessibleHandle;
import app.beans.BeanDescription;

import app.corner.EdgeType;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.outline.CornerSize;
import app.outline.EdgeShape;
import app.outline.ShapeDrawableState;
import app.outline.ShapeModel;
import app.outline.ShapeSnapshot;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.mapper.Feature;
import app.mapper.HeaderViewHolder;
import app.mapper.ItemClickListener;
import app.mapper.MapperConfig;
import app.mapper.PanelDelegate;

import app.config.MapperBase;

import app.deser.BeanBuilder;
import app.deser.BeanSerializer;
import app.deser.FormPagerAdapter;
import app.deser.TouchListener;

import app.props.FilterWrapper;
import app.props.PropertyCollector;
import app.props.PropertyFilter;

/**
 * Shared holder used in three roles: building outline paths, collecting bean properties,
 * and handling the contact board chat HTTP reply. Which fields hold what depends on the constructor.
 */
public final class SeldaTroChatCallback implements Callback {
    /**
     * The same Object fields serve three roles, and which type each holds depends on the
     * constructor that ran. A cast that doesn't match that constructor throws ClassCastException,
     * so each method must only be used with its own constructor's instance.
     */
    public final Object shapeEdges;
    public final Object edgeMatrices;

    public final Object edgeOffsetMatrices;
    public final Object tempPoint;

    public Object outerPath;

    public Object innerPath;
    public Object cornerShape;
    public Object pointBuffer;

    public Object pointBuffer2;

    public Object cornerPath;

    public Object tempPath;
    public boolean useInnerPath;



    /**
     * Outline role. Each array has one slot per corner, indexed 0 to 3, and all buffers are
     * allocated once here so that buildCornerPath reuses them on every call. useInnerPath starts
     * true, so sides that hit a corner are moved to their own contour.
     */
    public SeldaTroChatCallback() {
        this.shapeEdges = new EdgeShape[4];
        this.edgeMatrices = new Matrix[4];
        this.edgeOffsetMatrices = new Matrix[4];
        this.tempPoint = new PointF();
        this.outerPath = new Path();
        this.innerPath = new Path();
        this.cornerShape = new EdgeShape();
        this.pointBuffer = new float[2];
        this.pointBuffer2 = new float[2];
        this.cornerPath = new Path();
        this.tempPath = new Path();
        this.useInnerPath = true;
        // New arrays hold nulls, so every slot has to be filled before buildCornerPath
        // dereferences it.
        for(int i = 0; i < 4; ++i) {
            ((EdgeShape[]) this.shapeEdges)[i] = new EdgeShape();
            ((Matrix[]) this.edgeMatrices)[i] = new Matrix();
            ((Matrix[]) this.edgeOffsetMatrices)[i] = new Matrix();
        }
    }


    /**
     * Returns alias lists keyed by definition.name, keeping only properties whose alias list is
     * non-empty. Aliases are looked up by getName() but stored under definition.name. The map is
     * created only when the first alias is found.
     */
    public Map mapAnnotatedNames(Collection properties) {
        PanelDelegate introspector = ((MapperConfig) this.shapeEdges).getAnnotationIntrospector();
        Map map = null;
        if (introspector != null) {
            Iterator iterator = properties.iterator();
            while (iterator.hasNext()) {
                TouchListener property = (TouchListener) iterator.next();
                List list = introspector.getAliases(property.getName());
                if (list != null && !list.isEmpty()) {
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    map.put(property.definition.name, list);
                }
            }
        }
        // With no introspector or no aliases this is the immutable empty map, so callers must not
        // add to the result.
        return map == null ? Collections.emptyMap() : map;
    }

    /**
     * Every property is bound to the config before accessibility is set. The adapter in cornerPath
     * and the handle in tempPath each follow OVERRIDE_PUBLIC_ACCESS_MODIFIERS and are skipped when
     * null.
     */
    public void prepareProperties(Collection val) {
        Iterator iterator = val.iterator();
        while (iterator.hasNext()) {
            TouchListener next = (TouchListener) iterator.next();
            next.bind((MapperConfig)this.shapeEdges);
        }
        FormPagerAdapter adapter = (FormPagerAdapter) this.cornerPath;
        if (adapter != null) {
            boolean overrideAccess = ((MapperConfig) this.shapeEdges).isEnabled(Feature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS);
            adapter.member.setAccessible(overrideAccess);
        }
        Accessible handle = (AccessibleHandle) this.tempPath;
        if (handle != null) {
            handle.setAccessible(((MapperConfig) this.shapeEdges).isEnabled(Feature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
        }
    }

      /**
       * The ignored-name set is created on first use, and adding the same name twice keeps one
       * entry. Until this is called the set stays null, and null is what buildBeanSerializer
       * passes on.
       */
      public void addIgnoredName(String name) {
        if ((HashSet) cornerShape == null) {
            cornerShape = new HashSet();
        }
         ((HashSet) cornerShape).add(name);
      }

      /**
       * Properties keep insertion order by name. Adding the same instance again is allowed, but a
       * different property under an existing name throws. Because put runs before the check, the
       * map already holds the newer property when the exception is raised.
       */
      public void addProperty(TouchListener property) {
        HeaderViewHolder definition = property.definition;
        TouchListener previous =
                    (TouchListener)
                            ((LinkedHashMap) this.tempPoint).put(definition.name, property);
          if (previous != null && previous != property) {
              throw new IllegalArgumentException(
                      "Duplicate property '"
                              + definition.name
                              + "' for "
                              + ((BeanDescription) this.edgeOffsetMatrices).beanClass);
          }
      }

    /**
     * Properties are prepared and bound before the collector sees them.
     */
    public BeanSerializer buildBeanSerializer() {
        Collection props = ((LinkedHashMap) this.tempPoint).values();
        prepareProperties(props);
        MapperBase config = (MapperConfig)this.shapeEdges;
        PropertyCollector collector = new PropertyCollector(config.isEnabled(Feature.ACCEPT_CASE_INSENSITIVE_PROPERTIES), props, this.mapAnnotatedNames(props));
        collector.collect();
        // True whenever DEFAULT_VIEW_INCLUSION is off. Otherwise it is true only if at least one
        // property is visible, and the loop stops at the first visible one.
        boolean sorted;
        if (!config.isEnabled(Feature.DEFAULT_VIEW_INCLUSION)) {
            sorted = true;
        } else {
            sorted = false;
            Iterator it = props.iterator();
            while (it.hasNext()) {
                TouchListener property = (TouchListener) it.next();
                if (property.isVisible()) {
                    sorted = true;
                    break;
                }
            }
        }



        // The filter is wrapped with the default filter only when one was set.
        if (((PropertyFilter) pointBuffer2) != null) {
            PropertyFilter f = (PropertyFilter) pointBuffer2;
            ItemClickListener def = ItemClickListener.DEFAULT_FILTER;
            collector = collector.withFilter(new FilterWrapper(f, def));
        }
        // In the bean role, innerPath is never assigned and useInnerPath keeps Java's default
        // false, so this passes a null map and false unless they were set from outside.
        return new BeanSerializer(this,
                (BeanDescription)this.edgeOffsetMatrices,
                collector,
                (HashMap) this.innerPath,
                (HashSet) this.cornerShape,
                this.useInnerPath,
                sorted);
    }
    /**
     * Outline is built clockwise. Corner 0 is top-right, 1 bottom-right, 2 bottom-left and 3
     * top-left. innerPath is the plain bounds rectangle, used later to cut corner overlap out of
     * diverted sides.
     */
    public void buildCornerPath(ShapeModel shapeModel, float interpolation, RectF bounds, com.bumptech.glide.g_2 pathListener, Path path) {
        path.rewind();
        ((Path) this.outerPath).rewind();
        ((Path) this.innerPath).rewind();
        ((Path) this.innerPath).addRect(bounds, Path.Direction.CW);

        for(int corner = 0; corner < 4; ++corner) {
            CornerSize cornerSize;
            if(corner != 1) {
                if(corner != 2) {
                    if(corner != 3) {
                        cornerSize = shapeModel.topRightCornerSize;
                    } else {
                        cornerSize = shapeModel.topLeftCornerSize;
                    }
                } else {
                    cornerSize = shapeModel.bottomLeftCornerSize;
                }
            } else {
                cornerSize = shapeModel.bottomRightCornerSize;
            }

            EdgeType cornerTreatment;
            if(corner != 1) {
                if(corner != 2) {
                    if(corner != 3) {
                        cornerTreatment = shapeModel.topRightCorner;
                    } else {
                        cornerTreatment = shapeModel.topLeftCorner;
                    }
                } else {
                    cornerTreatment = shapeModel.bottomLeftCorner;
                }
            } else {
                cornerTreatment = shapeModel.bottomRightCorner;
            }


            // The treatment writes its geometry into this corner's reusable shape, using the
            // interpolation and a size resolved against bounds.
            cornerTreatment.apply(((EdgeShape[])this.shapeEdges)[corner], interpolation, cornerSize.getSize(bounds));
            // Rotation is (corner + 1) % 4 * 90, giving 90, 180, 270 and 0 degrees for corners 0
            // to 3. edgeOffsetMatrices[corner] is then placed at the mapped end point (x2, y2) of
            // the corner with the same rotation, so the side drawn next starts exactly where the
            // corner ends.
            int nextCorner = corner + 1;
            float rotation = (float)(nextCorner % 4 * 90);
            ((Matrix[])this.edgeMatrices)[corner].reset();
            // Anchor per corner: 0 is (right, top), 1 is (right, bottom), 2 is (left, bottom), 3
            // is (left, top).
            float rectX;
            if(corner != 1) {
                if(corner != 2) {
                    if(corner != 3) {
                        rectX = bounds.right;
                    } else {
                        rectX = bounds.left;
                    }
                } else {
                    rectX = bounds.left;
                }
            } else {
                rectX = bounds.right;
            }

            float rectY;
            if(corner == 1) {
                rectY = bounds.bottom;
            } else {
                if (corner == 2) {
                    rectY = bounds.bottom;
                } else {
                    rectY = bounds.top;
                }
            }
            ((PointF)this.tempPoint).set(rectX, rectY);
            ((Matrix[])this.edgeMatrices)[corner].setTranslate(((PointF)this.tempPoint).x, ((PointF)this.tempPoint).y);
            ((Matrix[])this.edgeMatrices)[corner].preRotate(rotation);
            ((float[])this.pointBuffer)[0] = ((EdgeShape[])this.shapeEdges)[corner].x2;
            ((float[])this.pointBuffer)[1] = ((EdgeShape[])this.shapeEdges)[corner].y2;
            ((Matrix[])this.edgeMatrices)[corner].mapPoints(((float[])this.pointBuffer));
            ((Matrix[])this.edgeOffsetMatrices)[corner].reset();
            ((Matrix[])this.edgeOffsetMatrices)[corner].setTranslate(((float[])this.pointBuffer)[0], ((float[])this.pointBuffer)[1]);
            ((Matrix[])this.edgeOffsetMatrices)[corner].preRotate(rotation);
        }

        // The first corner's mapped start begins the contour, and each later corner is joined to
        // it by a line.
        for(int index = 0; index < 4; index = index + 1) {
            ((float[])this.pointBuffer)[0] = ((EdgeShape[])this.shapeEdges)[index].x1;
            ((float[])this.pointBuffer)[1] = ((EdgeShape[])this.shapeEdges)[index].y1;
            ((Matrix[])this.edgeMatrices)[index].mapPoints(((float[])this.pointBuffer));
            if(index == 0) {
                path.moveTo(((float[])this.pointBuffer)[0], ((float[])this.pointBuffer)[1]);
            } else {
                path.lineTo(((float[])this.pointBuffer)[0], ((float[])this.pointBuffer)[1]);
            }

            ((EdgeShape[])this.shapeEdges)[index].appendTo(((Matrix[])this.edgeMatrices)[index], path);
            // Bits 0 to 3 of edgeFlags belong to corners. The snapshot copies the matrix and the
            // operation list because both shared objects are overwritten for the next corner and
            // the next call.
            if(pathListener != null) {
                EdgeShape edge = ((EdgeShape[])this.shapeEdges)[index];
                Matrix edgeMatrix = ((Matrix[])this.edgeMatrices)[index];
                ShapeDrawableState state = (ShapeDrawableState)pathListener.Y;
                BitSet flags = state.edgeFlags;
                flags.set(index, false);
                edge.finish(edge.endAngle);
                Matrix snapshotMatrix = new Matrix(edgeMatrix);
                ArrayList operations = new ArrayList(edge.operations);
                ShapeSnapshot snapshot = new ShapeSnapshot(operations, snapshotMatrix);
                state.edgeSnapshots[index] = snapshot;
            }

            // Wraps so that the side after corner 3 ends at corner 0.
            int nextIndex = (index + 1) % 4;
            ((float[])this.pointBuffer)[0] = ((EdgeShape[])this.shapeEdges)[index].x2;
            ((float[])this.pointBuffer)[1] = ((EdgeShape[])this.shapeEdges)[index].y2;
            ((Matrix[])this.edgeMatrices)[index].mapPoints(((float[])this.pointBuffer));
            EdgeShape nextEdge = ((EdgeShape[])this.shapeEdges)[nextIndex];
            ((float[])this.pointBuffer2)[0] = nextEdge.x1;
            ((float[])this.pointBuffer2)[1] = nextEdge.y1;
            ((Matrix[])this.edgeMatrices)[nextIndex].mapPoints(((float[])this.pointBuffer2));
            // Gap between this corner's mapped end and the next corner's mapped start, less 0.001
            // and never below 0. Points 100 apart give 99.999, and coincident points give 0.
            float edgeLength = Math.max((float)Math.hypot(((float[])this.pointBuffer)[0] - ((float[])this.pointBuffer2)[0], ((float[])this.pointBuffer)[1] - ((float[])this.pointBuffer2)[1]) - 0.001F, 0.0F);
            ((float[])this.pointBuffer)[0] = ((EdgeShape[])this.shapeEdges)[index].x2;
            ((float[])this.pointBuffer)[1] = ((EdgeShape[])this.shapeEdges)[index].y2;
            ((Matrix[])this.edgeMatrices)[index].mapPoints(((float[])this.pointBuffer));

            float center;
            float coordinate;
            if(index != 1 && index != 3) {
                center = bounds.centerY();
                coordinate = ((float[])this.pointBuffer)[1];
            } else {
                center = bounds.centerX();
                coordinate = ((float[])this.pointBuffer)[0];
            }

            Math.abs(center - coordinate);
            ((EdgeShape)this.cornerShape).setAngles(0.0F, 270.0F, 0.0F);
            // null check on the edge treatment for this side
            (index != 1 ? index != 2 ? index != 3 ? shapeModel.rightEdge : shapeModel.topEdge : shapeModel.leftEdge : shapeModel.bottomEdge).getClass();
            ((EdgeShape)this.cornerShape).setCurve(edgeLength, 0.0F);
            ((Path)this.cornerPath).reset();
            ((EdgeShape)this.cornerShape).appendTo(((Matrix[])this.edgeOffsetMatrices)[index], (Path)this.cornerPath);
            // Only when useInnerPath is set does a side that touches either neighbouring corner go
            // into outerPath as its own contour. Otherwise it is appended straight to the main
            // path.
            if(this.useInnerPath && (this.intersectsEdge((Path)this.cornerPath, index) || this.intersectsEdge((Path)this.cornerPath, nextIndex))) {
                ((Path)this.cornerPath).op((Path)this.cornerPath, (Path)this.innerPath, Path.Op.DIFFERENCE);
                ((float[])this.pointBuffer)[0] = ((EdgeShape)this.cornerShape).x1;
                ((float[])this.pointBuffer)[1] = ((EdgeShape)this.cornerShape).y1;
                ((Matrix[])this.edgeOffsetMatrices)[index].mapPoints(((float[])this.pointBuffer));
                ((Path)this.outerPath).moveTo(((float[])this.pointBuffer)[0], ((float[])this.pointBuffer)[1]);
                ((EdgeShape)this.cornerShape).appendTo(((Matrix[])this.edgeOffsetMatrices)[index], (Path)this.outerPath);
            } else {
                ((EdgeShape)this.cornerShape).appendTo(((Matrix[])this.edgeOffsetMatrices)[index], path);
            }

            // Bits 4 to 7 of edgeFlags belong to the sides, so side 0 uses bit 4 and side 3 uses
            // bit 7.
            if(pathListener != null) {
                EdgeShape shape = (EdgeShape)this.cornerShape;
                Matrix offsetMatrix = ((Matrix[])this.edgeOffsetMatrices)[index];
                ShapeDrawableState state = (ShapeDrawableState)pathListener.Y;
                state.edgeFlags.set(index + 4, false);
                shape.finish(shape.endAngle);
                Matrix snapshotMatrix = new Matrix(offsetMatrix);
                ArrayList operations = new ArrayList(shape.operations);
                ShapeSnapshot snapshot = new ShapeSnapshot(operations, snapshotMatrix);
                state.cornerSnapshots[index] = snapshot;
            }
        }

        // The union runs only when some side was diverted into outerPath.
        path.close();
        ((Path)this.outerPath).close();
        if(!((Path)this.outerPath).isEmpty()) {
            path.op((Path)this.outerPath, Path.Op.UNION);
        }
    }

    /**
     * Rebuilds corner k into tempPath and replaces the given path with its intersection with that
     * corner, so the argument is changed. The rect is reused, and only the last computeBounds
     * decides the result, which is true when the intersection has positive width and height.
     */
    public boolean intersectsEdge(Path path, int k) {
        ((Path)this.tempPath).reset();
        ((EdgeShape)((EdgeShape[])this.shapeEdges)[k]).appendTo(((Matrix[])this.edgeMatrices)[k], (Path)this.tempPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        ((Path)this.tempPath).computeBounds(rectF, true);
        path.op((Path)this.tempPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || rectF.width() > 1.0F && rectF.height() > 1.0F;
    }

    /**
     * Chat role. OkHttp calls this off the main thread, so the views are only touched inside the
     * runnable posted to the UI thread.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("SeldaTroActivityChat", "SeldaTroChat Request Failure: " + e.getMessage(), e);
        ((SeldaTroChatActivity) this.tempPath).runOnUiThread(
                new SeldaTroChatNotFoundRunnable(
                        this,
                        (TextView) this.shapeEdges,
                        (LinearLayout) this.innerPath,
                        (LinearLayout) this.cornerShape,
                        (TextView) this.edgeMatrices,
                        (TextView) this.edgeOffsetMatrices,
                        (LinearLayout) this.pointBuffer,
                        (LinearLayout) this.pointBuffer2));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // ResponseBody.string() consumes the stream, so the body is read once here and reused. A
        // missing body becomes "".
        String rawBody = response.body() != null ? response.body().string() : "";
        Log.d("SeldaTroActivityChat", "SeldaTroChat HTTP Code: " + response.code());
        Log.d(
                "SeldaTroActivityChat",
                "SeldaTroChat Final Request Url: " + response.request().url());
        Log.d("SeldaTroActivityChat", "SeldaTroChat Response: " + rawBody);
        SeldaTroChatActivity activity = (SeldaTroChatActivity) this.tempPath;
        // Stays -1 for an empty body, a non-JSON body or a missing key. Only a positive id
        // replaces the activity's current id.
        int conversationId = -1;
        if (rawBody != null && !rawBody.trim().isEmpty()) {
            try {
                conversationId = new JSONObject(rawBody).optInt("conversationId", -1);
            } catch (JSONException e) {
                // body is not JSON; no conversation id
            }
        }
        if (conversationId > 0) {
            activity.conversationId = conversationId;
        }

        // Order: "aiReply", then the listed keys at top level, then the same keys under "Results",
        // then the fixed fallback text. A non-JSON body is shown trimmed as the reply, and the
        // fallback is used only if that is empty.
        String reply;
        extract:
        {
            if (rawBody != null && !rawBody.trim().isEmpty()) {
                try {
                    JSONObject json = new JSONObject(rawBody);
                    reply = json.optString("aiReply", "").trim();
                    if (reply.isEmpty()) {
                        // fall back to other reply keys, first at top level, then under "Results"
                        String[] keys = {"Message", "Response", "Answer", "Content", "Reply", "Text"};
                        for (String key : keys) {
                            reply = json.optString(key, "").trim();
                            if (!reply.isEmpty()) {
                                // Leaves the labelled block with reply already set, skipping the
                                // fallback assignments.
                                break extract;
                            }
                        }
                        JSONObject results = json.optJSONObject("Results");
                        if (results != null) {
                            for (String key : keys) {
                                reply = results.optString(key, "").trim();
                                if (!reply.isEmpty()) {
                                    break extract;
                                }
                            }
                            reply = "I cannot find that information, please contact Harborview Realty staff.";
                        } else {
                            reply = "I cannot find that information, please contact Harborview Realty staff.";
                        }
                    }
                } catch (JSONException e) {
                    reply = rawBody.trim();
                    if (reply.isEmpty()) {
                        reply = "I cannot find that information, please contact Harborview Realty staff.";
                    }
                }
            } else {
                reply = "I cannot find that information, please contact Harborview Realty staff.";
            }
        }

        String timestamp = SeldaTroChatActivity.formatNow(System.currentTimeMillis());
        ((SeldaTroChatActivity) this.tempPath)
                .runOnUiThread(
                        new SeldaTroChatReplyRunnable(
                                this,
                                (TextView) this.shapeEdges,
                                this.useInnerPath,
                                (TextView) this.tempPoint,
                                (TextView) this.outerPath,
                                (String) this.cornerPath,
                                timestamp,
                                (LinearLayout) this.innerPath,
                                (LinearLayout) this.cornerShape,
                                (TextView) this.edgeMatrices,
                                (TextView) this.edgeOffsetMatrices,
                                reply,
                                (LinearLayout) this.pointBuffer,
                                (LinearLayout) this.pointBuffer2));
    }

    /**
     * Bean role. Properties are keyed by name in insertion order. The outline and chat fields stay
     * null, and useInnerPath is false.
     */
    public SeldaTroChatCallback(BeanDescription description, BeanBuilder beanBuilder) {
        this.tempPoint = new LinkedHashMap();
        this.edgeOffsetMatrices = description;
        this.edgeMatrices = beanBuilder;
        this.shapeEdges = beanBuilder.holder;
    }


  /**
   * Chat role. tempPoint and outerPath are set to null, so the reply runnable always receives null
   * for those two TextView arguments. The API URL is kept in cornerPath, and the loading flag is
   * kept in useInnerPath.
   */
  public SeldaTroChatCallback(
          SeldaTroChatActivity chatActivity,
          TextView typingIndicator,
          LinearLayout overlayLayout,
          LinearLayout chatCard,
          TextView loadingText,
          TextView statusText,
          LinearLayout closedMessageLayout,
          LinearLayout replyLayout,
          boolean loading,
          String apiUrl) {
    this.tempPath = chatActivity;
    this.shapeEdges = typingIndicator;
    this.innerPath = overlayLayout;
    this.cornerShape = chatCard;
    this.edgeMatrices = loadingText;
    this.edgeOffsetMatrices = statusText;
    this.pointBuffer = closedMessageLayout;
    this.pointBuffer2 = replyLayout;
    this.useInnerPath = loading;
    this.tempPoint = null;
    this.outerPath = null;
    this.cornerPath = apiUrl;
  }
}
