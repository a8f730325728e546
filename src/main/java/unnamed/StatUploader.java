/*
 * Package-private contract for sending one stat payload as a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

interface StatUploader {

    void upload(JSONObject payload);
}
