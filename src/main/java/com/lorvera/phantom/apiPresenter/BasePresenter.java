/*
 * Stores the view a presenter reports to and offers a shared error-body handler. getView returns
 * whatever setView stored, and handleError turns a JSON error body's "message" into either a
 * deactivation dialog or an error callback.
 */
package com.lorvera.phantom.apiPresenter;

import com.lorvera.phantom.interfaces.IView;

import org.json.JSONObject;

import retrofit2.Response;

public abstract class BasePresenter<I extends IView> {

    private I iView;
    public I getView() {
        return iView;
    }

    /**
     * This method set the instance of the view of base type in our presenter class
     *
     * @param view instance of view
     */
    public void setView(I view) {
        iView=view;
    }


    /**
     * Returns true whenever an error body exists, even if parsing fails, since the view was then
     * notified. It returns false without calling the view when there is no error body.
     */
    boolean handleError(Response response) {
        if (response.errorBody() != null) {
            try {
                String errorMsg=response.errorBody().string();
                JSONObject object=new JSONObject(errorMsg);
                // getString throws when "message" is missing, which falls to the catch and calls
                // onError(null).
                final String msg = object.getString("message");

                boolean isActive = true;

                if (object.has("active") && !object.getBoolean("active")){
                    isActive = false;
                }

                if (!isActive){

                    getView().dialogAccountDeactivate(msg.isEmpty()?"":msg);
                }else {
                    // An empty message is turned into null before it reaches onError.
                    getView().onError(msg.isEmpty()?null:msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                getView().onError(null);
            }
            return true;
        }
        return false;
    }
}
