# The app's download module, run by the embedded Python runtime (DownloaderWorker).
import os

import yt_dlp


def download(url, max_quality, directory):
    """Saves the video at url into directory, at most max_quality ("480p") high where the source
    lists its resolutions, and returns the saved file's path. Errors raise."""
    height = int(str(max_quality).rstrip("p"))
    os.makedirs(directory, exist_ok=True)
    options = {
        "format": "best[height<=%d]/best" % height,
        "outtmpl": os.path.join(directory, "%(title)s_%(id)s.%(ext)s"),
        "quiet": True,
        "noprogress": True,
        "noplaylist": True,
    }
    with yt_dlp.YoutubeDL(options) as ydl:
        info = ydl.extract_info(url, download=True)
        return ydl.prepare_filename(info)
