// Stand-in for the MotionToast library (www.sanju.motiontoast), not served by any registry here: the toast styles the app uses.
package www.sanju.motiontoast

enum class MotionToastStyle { INFO }
