#!/usr/bin/env python3
"""Stand-in for the four web APIs that the app calls (history today, idiom dictionary, jokes,
driving test), which can't be reached here. It answers from a data file, in the JSON shape that
the app's parsers read, and serves every picture URL of that data as a small plain image.

The app's URLs stay as they are: point the JVM at this server as its HTTP proxy
(-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT). Plain requests work too:
    curl 'http://127.0.0.1:8099/japi/toh?key=k&month=10&day=1'

usage: python3 stubs/juhe_server.py [--port 8099] [--data stubs/data.json]
Port 0 takes a free port; the first line printed names the port in use.
"""
import argparse
import json
import random
import struct
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit


def png(width, height, rgb):
    """A solid disc of colour rgb on white."""
    rows = b''
    for y in range(height):
        rows += b'\x00'
        for x in range(width):
            inside = (x - width / 2 + 0.5) ** 2 + (y - height / 2 + 0.5) ** 2 <= (height / 2 - 2) ** 2
            rows += bytes(rgb) if inside else b'\xff\xff\xff'

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))

    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


def ok(result, reason='Success'):
    return {'error_code': 0, 'reason': reason, 'result': result}


def error(code, reason):
    return {'error_code': code, 'reason': reason, 'result': None}


def page_of(items, params):
    page = int(params.get('page', 1))
    size = int(params.get('pagesize', 20))
    return items[(page - 1) * size:page * size]


class Api:
    def __init__(self, data):
        self.data = data

    def toh(self, p):
        month, day = int(p['month']), int(p['day'])
        return ok([e for e in self.data['toh'] if e['month'] == month and e['day'] == day])

    def chengyu(self, p):
        word = p.get('word', '')
        for entry in self.data['chengyu']:
            if entry['word'] == word:
                return ok({k: v for k, v in entry.items() if k != 'word'})
        return error(215702, '查询不到该成语')

    def joke(self, p):
        # sort=desc: published before time, newest first; asc: after time, oldest first
        time = int(p.get('time', 0))
        desc = p.get('sort', 'desc') == 'desc'
        jokes = [j for j in self.data['joke'] if (j['unixtime'] <= time if desc else j['unixtime'] >= time)]
        jokes.sort(key=lambda j: j['unixtime'], reverse=desc)
        return ok({'data': page_of(jokes, p)})

    def joke_img(self, p):
        jokes = sorted(self.data['jokeimg'], key=lambda j: j['unixtime'], reverse=True)
        return ok({'data': page_of(jokes, p)})

    def jztk(self, p):
        subject, model = int(p.get('subject', 1)), p.get('model', 'c1')
        questions = [dict((k, v) for k, v in q.items() if k not in ('subject', 'models'))
                     for q in self.data['jztk'] if q['subject'] == subject and model in q['models']]
        questions.sort(key=lambda q: q['id'])
        if p.get('testType') == 'rand':
            random.shuffle(questions)
        return ok(questions)


ROUTES = {
    '/japi/toh': Api.toh,
    '/chengyu/query': Api.chengyu,
    '/joke/content/list.from': Api.joke,
    '/joke/img/text.from': Api.joke_img,
    '/jztk/query': Api.jztk,
}


def make_handler(api):
    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            # A proxied request carries the absolute URL, a direct one only the path.
            url = urlsplit(self.path)
            params = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
            if url.path.endswith('.png'):
                rgb = zlib.crc32(url.path.encode()).to_bytes(4, 'big')[:3]
                return self.send(200, 'image/png', png(96, 72, rgb))
            route = ROUTES.get(url.path)
            if route is None:
                return self.send(404, 'text/plain', b'not found')
            if not params.get('key'):
                answer = error(10001, '错误的请求KEY')
            else:
                answer = route(api, params)
            self.send(200, 'application/json; charset=utf-8', json.dumps(answer, ensure_ascii=False).encode())

        def send(self, status, content_type, body):
            self.send_response(status)
            self.send_header('Content-Type', content_type)
            self.send_header('Content-Length', str(len(body)))
            self.end_headers()
            self.wfile.write(body)

    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument('--port', type=int, default=8099)
    parser.add_argument('--data', default='stubs/data.json')
    args = parser.parse_args()
    with open(args.data, encoding='utf-8') as f:
        api = Api(json.load(f))
    server = ThreadingHTTPServer(('127.0.0.1', args.port), make_handler(api))
    print('juhe stand-in listening on 127.0.0.1:%d' % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
