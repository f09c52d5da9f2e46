#!/usr/bin/env python3
"""Local replacement for the app's two backends, which can't be had here: the ad/app config
endpoint and the match, news and team API. It answers GET and POST for a path with the file of
that path under a data folder (PATH, or PATH.json for JSON), and 404 when there is none.

    python3 stubs/server.py [PORT [DATA_DIR]]     (defaults: 8765, stubs/data)
"""
import http.server
import mimetypes
import os
import sys


def make_handler(root):
    class Handler(http.server.BaseHTTPRequestHandler):
        def do_GET(self):
            path = os.path.normpath(os.path.join(root, self.path.split('?')[0].lstrip('/')))
            for name in (path, path + '.json'):
                if name.startswith(root + os.sep) and os.path.isfile(name):
                    with open(name, 'rb') as f:
                        body = f.read()
                    self.send_response(200)
                    self.send_header('Content-Type', mimetypes.guess_type(name)[0] or 'application/octet-stream')
                    self.send_header('Content-Length', str(len(body)))
                    self.end_headers()
                    self.wfile.write(body)
                    return
            self.send_error(404)

        def do_POST(self):
            self.rfile.read(int(self.headers.get('Content-Length') or 0))
            self.do_GET()

    return Handler


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    data = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), 'data')
    server = http.server.ThreadingHTTPServer(('127.0.0.1', port), make_handler(os.path.abspath(data)))
    print('serving %s on http://127.0.0.1:%d' % (data, port), flush=True)
    server.serve_forever()
