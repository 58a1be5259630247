#!/usr/bin/env python3
"""Stand-in for the show's web API, the hosts api.fairhall.example and expo.example in the app.

GET /Handle/<Category>/<Name>.ashx?Key=Value&...  answers {"<Category>": [records]}: the records
    of that category in data.json, keeping for each Key those whose field Key equals Value (a
    record without that field stays), and for SearchKey those whose Name holds it, in any case.
GET any other path  answers the file at that path under www/, in lower case, as the real
    server's folders are written in either case by the app.
The hosts file beside this one points the app's host names at it: python3 stubs/api_server.py
serves on 127.0.0.1 port 80, or on the port given as its argument.
"""
import json
import mimetypes
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        parts = url.path.split("/")
        if len(parts) == 4 and parts[1] == "Handle":
            with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
                records = json.load(f).get(parts[2], [])
            for key, value in parse_qsl(url.query, keep_blank_values=True):
                if key == "SearchKey":
                    records = [r for r in records if value.lower() in r["Name"].lower()]
                else:
                    records = [r for r in records if key not in r or str(r[key]) == value]
            self.answer(200, "application/json", json.dumps({parts[2]: records}).encode())
            return
        path = os.path.normpath(os.path.join(HERE, "www", unquote(url.path).lower().lstrip("/")))
        if path.startswith(os.path.join(HERE, "www")) and os.path.isfile(path):
            with open(path, "rb") as f:
                self.answer(200, mimetypes.guess_type(path)[0] or "application/octet-stream", f.read())
        else:
            self.answer(404, "text/plain", b"not found")

    def answer(self, status, content_type, body):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 80
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
